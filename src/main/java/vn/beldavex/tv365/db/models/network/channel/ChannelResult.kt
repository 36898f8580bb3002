/*
 * One channel entry that bundles its id with snippet, statistics and branding data, all of which
 * are required.
 */
package vn.beldavex.tv365.db.models.network.channel

import vn.beldavex.tv365.db.models.network.BrandingSettings
import vn.beldavex.tv365.db.models.network.Snippet
import vn.beldavex.tv365.db.models.network.Statistics

data class ChannelResult(
    val id: String,
    val snippet: Snippet,
    val statistics: Statistics,
    val brandingSettings: BrandingSettings
)

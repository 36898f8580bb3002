/*
 * One search hit: a resource id paired with its snippet.
 */
package vn.beldavex.tv365.db.models.network.search

import vn.beldavex.tv365.db.models.network.Snippet

data class SearchResult(
    val id: ResourceId,
    val snippet: Snippet
)

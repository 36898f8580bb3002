/*
 * Holds a search hit's video id, which defaults to an empty string.
 */
package vn.beldavex.tv365.db.models.network.search

data class ResourceId(
    val videoId: String = ""
)

/*
 * One page of search hits; the page tokens default to empty and accept null.
 */
package vn.beldavex.tv365.db.models.network.search

data class YouTubeSearch(
    val nextPageToken: String? = "",
    val prevPageToken: String? = "",
    val items: List<SearchResult>
)

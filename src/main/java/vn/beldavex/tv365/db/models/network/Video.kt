package vn.beldavex.tv365.db.models.network

/**
 * Either page token may be null, while items is always required.
 */
data class Video(
    val nextPageToken: String?,
    val prevPageToken: String?,
    val items: List<Item>
)

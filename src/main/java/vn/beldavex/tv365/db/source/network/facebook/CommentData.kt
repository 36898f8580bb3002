/*
 * Holds one comment from the comments endpoint, and every field is null when absent.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class CommentData(
	val created_time: String? = null,
	val message: String? = null,
	val id: String? = null,
	val from: FromUser? = null
)

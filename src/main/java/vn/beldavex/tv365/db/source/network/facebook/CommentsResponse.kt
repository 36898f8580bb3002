/*
 * One page of comments, together with its paging block.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class CommentsResponse(
	val data: List<CommentData>? = null,
	val paging: Paging? = null
)

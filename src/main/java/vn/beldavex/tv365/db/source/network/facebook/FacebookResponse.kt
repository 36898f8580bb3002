/*
 * One page of video results, together with its paging data.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class FacebookResponse(
	val data: List<FacebookData>? = null,
	val paging: Paging? = null
)

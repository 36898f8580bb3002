/*
 * Wraps the summary object requested for a video's comments.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class Comments(
	val summary: Summary? = null
)

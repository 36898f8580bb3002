/*
 * One video from the video endpoints. Like and comment totals arrive only through the likes and
 * comments summaries, and length defaults to 0.0.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class FacebookData(
	val likes: Likes? = null,
	val created_time: String? = null,
	val id: String? = null,
	val icon: String? = null,
	val length: Double = 0.0,
	val picture: String? = null,
	val description: String? = null,
	val source: String? = null,
	val comments: Comments? = null,
	val from: From? = null,
	val format: List<Format>? = null
)

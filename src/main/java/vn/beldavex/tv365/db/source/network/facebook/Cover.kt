/*
 * Holds page cover photo data, where the offsets are zero when missing.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class Cover(
	val cover_id: String? = null,
	val offset_x: Float = 0.0f,
	val offset_y: Float = 0.0f,
	val source: String? = null,
	val id: String? = null
)

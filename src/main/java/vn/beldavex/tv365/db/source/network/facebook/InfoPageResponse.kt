/*
 * Groups name, description, picture, cover, fan_count and id. Every field has a default, so
 * fan_count falls back to zero.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class InfoPageResponse(
    val name: String? = null,
    val description: String? = null,
    val picture: Picture? = null,
    val cover: Cover? = null,
    val fan_count: Int = 0,
    val id: String? = null)

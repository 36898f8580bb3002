/*
 * Wraps the Image that holds a banner URL, and image here is non-nullable.
 */
package vn.beldavex.tv365.db.models.network

data class BrandingSettings(
    val image: Image
)

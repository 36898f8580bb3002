/*
 * Groups three required, non-null fields typed Default, Medium and High, with no defaults.
 */
package vn.beldavex.tv365.db.models.network

data class Thumbnails(
    val default: Default,
    val medium: Medium,
    val high: High
)

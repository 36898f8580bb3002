/*
 * Wraps one optional PictureData, so callers must check data for null.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class Picture(val data: PictureData? = null)

/*
 * Describes a load status plus an optional message, built only through the companion because the
 * constructor is private.
 */
package vn.beldavex.tv365.db.repository

@Suppress("unused")
data class NetworkState private constructor(val status: Status, val msg: String? = null) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}

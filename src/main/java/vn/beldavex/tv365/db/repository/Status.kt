/*
 * Progress of a load: still running, finished, or failed.
 */
package vn.beldavex.tv365.db.repository

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}

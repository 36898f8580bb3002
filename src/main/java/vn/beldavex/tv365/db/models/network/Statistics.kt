/*
 * Three optional counters stored as Long, each defaulting to zero when omitted.
 */
package vn.beldavex.tv365.db.models.network

data class Statistics(
    val viewCount: Long?=0,
    val subscriberCount: Long?=0,
    val videoCount: Long?=0
)

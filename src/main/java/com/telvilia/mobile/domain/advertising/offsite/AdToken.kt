/*
 * Ad token with its lifetime tracking.
 */
package com.telvilia.mobile.domain.advertising.offsite

data class AdToken(
    val requestId: String?,
    val token: String,
    /**
     * in secs.
     */
    val ttl: Long,
    val createdTime: Long,
    /**
     * utc time, in secs.
     */
    val responseLocalTime: Long = millisToSeconds(System.currentTimeMillis())
) {
    /**
     * A token received at 1000 s with a ttl of 60 becomes invalid from 1,060,000 ms.
     */
    fun isValid(): Boolean {
        return System.currentTimeMillis() < secondsToMillis(responseLocalTime + ttl)
    }
}

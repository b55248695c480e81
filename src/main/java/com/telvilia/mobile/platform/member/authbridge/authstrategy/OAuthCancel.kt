/*
 * Holds a snapshot of the stored cancel state, with both times in milliseconds from the time
 * provider.
 */
package com.telvilia.mobile.platform.member.authbridge.authstrategy

data class OAuthCancel(
    val count: Int,
    val expirationTime: Long,
    val cancelTimestamp: Long,
    val lastCancelReason: String
)

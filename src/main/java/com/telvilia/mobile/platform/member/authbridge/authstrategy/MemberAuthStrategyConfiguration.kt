/*
 * Holds the strategy settings; the defaults turn the feature off, select A, and set a fallback
 * threshold of 0 with a 0-second expiry window.
 */
package com.telvilia.mobile.platform.member.authbridge.authstrategy

data class MemberAuthStrategyConfiguration(
    val isEnabled: Boolean = false,
    val authStrategy: AuthStrategy = AuthStrategy.A,
    val fallbackThresholdCount: Int = 0,
    val fallbackExpireTimeSeconds: Long = 0L
){
    companion object {
        val DEFAULT: MemberAuthStrategyConfiguration = MemberAuthStrategyConfiguration()
    }
}

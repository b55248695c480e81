/*
 * Holds authentication strategy settings, each defaulting to empty or zero.
 */
package com.telvilia.mobile.common.dto.member

import com.telvilia.mobile.foundation.dto.DTO

data class AuthStrategyConfiguration(
    val strategy: String = "",
    val authEndpoint: String = "",
    val fallbackThresholdCount: Int = 0,
    val fallbackExpireTimeSeconds: Long = 0,
) : DTO {
    companion object {
        /**
         * Built once, so every getDummy call returns this same instance.
         */
        private val dummy = AuthStrategyConfiguration()
        fun getDummy() = dummy
    }
}

/*
 * Holds two optional logging values for order mapping, both null by default and serializable.
 */
package com.telvilia.mobile.domain.checkout.common.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class OrderMappingLogging(
    val interstitialType: String? = null,
    val isFreshInterstitialOverThreshold: Boolean? = null
) : VO, Serializable

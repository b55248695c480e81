/*
 * Holds the impression thresholds: half the view's area and 1000 milliseconds of viewing by
 * default.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class InterstitialViewableImpressionLogConfig(
    val exposedArea: Float? = 0.5f,
    val viewedTime: Long? = 1000L,
): VO, Serializable

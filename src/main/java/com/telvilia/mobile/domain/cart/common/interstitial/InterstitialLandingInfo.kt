/*
 * Holds an interstitial landing's URLs, checkout post data, timing strings and payload as one
 * value object with all-nullable fields that Java serialization can carry.
 */
package com.telvilia.mobile.domain.cart.common.interstitial

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * checkoutUrl and sdpDirectPurchaseFallbackUrl are var, so they can change after construction, and
 * equals and hashCode then follow the new values.
 */
data class InterstitialLandingInfo(
    val freshRecommendationUrl: String?,
    val rocketRecommendationUrl: String?,
    val context: String?,
    var checkoutUrl: String?,
    val checkoutUrlPostData: CheckoutLandingDTO?,
    val frequencyMinutes: String?,
    var sdpDirectPurchaseFallbackUrl: String?,
    val memberKey: String?,
    val currentTime: String?,
    val legacyPageType: String?,
    val extraPayload: String?
) : VO, Serializable

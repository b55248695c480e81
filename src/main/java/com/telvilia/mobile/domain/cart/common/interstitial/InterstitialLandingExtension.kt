/*
 * Returns true only when the fresh or rocket recommendation URL and the context are both
 * non-blank.
 */
package com.telvilia.mobile.domain.cart.common.interstitial

fun InterstitialLandingInfo.isRecommendationAvailable(): Boolean {
    return (!freshRecommendationUrl.isNullOrBlank() || !rocketRecommendationUrl.isNullOrBlank()) &&
            !context.isNullOrBlank()
}

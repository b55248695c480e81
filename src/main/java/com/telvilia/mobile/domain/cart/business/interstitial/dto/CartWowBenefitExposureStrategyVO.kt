/*
 * Pairs an id with an exposure period read according to its exposure type, whose only value is
 * AFTER_MILLISECONDS; every field has a default, so it can be built empty.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.foundation.dto.VO

data class CartWowBenefitExposureStrategyVO(
        val id: String = "",
        val exposurePeriod: Long = 0,
        val exposureType: ExposureType = ExposureType.AFTER_MILLISECONDS
) : VO {
    enum class ExposureType {
        AFTER_MILLISECONDS
    }
}

/*
 * Declares the use case that stores a WOW card issuance expiry per member and exposure strategy; a
 * null strategy leaves nothing to save.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitExposureStrategyVO
import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface SaveWowCardIssuanceExposeTimeUseCase : CompletableUseCase<SaveWowCardIssuanceExposeTimeUseCase.Param> {
    data class Param(
        val memberSrl: String,
        val exposureStrategy: CartWowBenefitExposureStrategyVO?,
        val overrideExpireTime: Boolean = false
    )
}

/*
 * Carries the cart's carrot banner content as optional parts: a single banner, a rotating banner
 * and wow benefit info, each null when absent.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotBannerVO
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotRotateBannerVO
import com.telvilia.mobile.foundation.dto.DTO

data class CartCarrotBannerDTO(
    val carrotBanner: CartCarrotBannerVO? = null,
    val carrotRotateBanner: CartCarrotRotateBannerVO? = null,
    val wowBenefitInfo: CartWowBenefitVO? = null
) : DTO

/*
 * Bundles optional extra cart landing data: tooltips keyed by tooltip type, a free-form benefit
 * map, logging for all items, extra sections, promotion banners and raw push opt-in data. Every
 * field defaults to null, so any subset may be present.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.domain.cart.dto.vo.CartPromotionBannerVO
import com.telvilia.mobile.domain.cart.dto.vo.CartTopPromotionNudgeVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.JsonElement

data class CartAdditionalLandingInfo(
        val tooltips: Map<CartToolTipVO.CartToolTipType, CartToolTipVO>? = null,
        val wowSignUpCartBenefit: Map<String, Any>? = null,
        val allItemsLogging: LoggingVO? = null,
        val sections: List<CartSection>? = null,
        val promotionBanner: CartPromotionBannerVO? = null,
        val topPromotionBanner: CartTopPromotionNudgeVO? = null,
        val pushOptinInfo: JsonElement? = null
) : VO

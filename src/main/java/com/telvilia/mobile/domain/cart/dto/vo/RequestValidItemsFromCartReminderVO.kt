package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

/**
 * inReminderPage -> 신선한 추천이 장바구니에서 장바구니 리마인더페이지에 노출 되고있는경우.
 * priceChangeInCartInterstitialPage -> 가격변동 장바구니에서 인터스티셜 페이지로 넘어온경우
 */
class RequestValidItemsFromCartReminderVO(
    val freshRecommendationShowed: Boolean = true,
    val inReminderPage: Boolean = true,
    var selectedCartItemIds: Set<Long>? = null,
    var giftWrappingSelected: Boolean? = null,
    val extraPayload: String? = null,
    val enableFreeInstallmentOption: Boolean = false,
    val priceChangeInCartInterstitialPage: Boolean = false,
) : VO

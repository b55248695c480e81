package com.telvilia.mobile.domain.cart.business.interstitial.model.request

import com.telvilia.mobile.foundation.dto.VO

/**
 * 리마인더 리스트 요청용
 */
data class CartReminderListPayload(
    val context:String?
): VO

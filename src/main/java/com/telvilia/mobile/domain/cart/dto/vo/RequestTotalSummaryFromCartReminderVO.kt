/*
 * Carries a total-summary request from the cart reminder: the source page mode, a
 * fresh-recommendation flag, the sid, selected item IDs, coupon IDs and an extra payload.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.domain.cart.business.interstitial.dto.InterstitialPageMode
import com.telvilia.mobile.foundation.dto.VO

class RequestTotalSummaryFromCartReminderVO(
    val fromPage: InterstitialPageMode,
    val fromFreshReco: Boolean,
    val sid: String,
    val underThreshold: Boolean?,
    val selectedCartItemIds: Set<Long>,
    val queryCouponIds: List<String>?,
    val extraPayload: String?,
) : VO

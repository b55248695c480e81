/*
 * Holds a cart-interstitial substitution: the selected items, the original item and its new
 * replacement, with totals, feedback text and logging data.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.foundation.dto.VO

/**
 * All six fields are nullable and have no defaults.
 */
data class CartReminderSubstitute(
    val selectedItems: List<CartInterstitialItemVO>?,
    val originalItem: CartInterstitialItemVO?,
    val newItem: CartInterstitialItemVO?,
    val totalSummaryVO: CartTotalSummary?,
    val feedback: List<TextAttributeVO>?,
    val logging: LoggingVO?
) : VO

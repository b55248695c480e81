/*
 * Holds a selected list of cart interstitial items, an original and a new item, a cart total
 * summary, feedback text and logging data as one immutable value object.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field is nullable and has no default, so each must be passed explicitly, even as null.
 */
data class CartReminderSubstitute(
    val selectedItems: List<CartInterstitialItemVO>?,
    val originalItem: CartInterstitialItemVO?,
    val newItem: CartInterstitialItemVO?,
    val totalSummaryVO: CartTotalSummary?,
    val feedback: List<TextAttributeVO>?,
    val logging: LoggingVO?
) : VO

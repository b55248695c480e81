/*
 * Holds the data for an add-to-cart reminder: the selected items, the newly added item, its
 * messages and add logging. As a data class it compares and copies by all five fields.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.foundation.dto.VO

data class CartReminderAddCart(
        val selectedItems: List<CartInterstitialItemVO>?,
        val newItem: CartInterstitialItemVO?,
        val addItemMessage: List<TextAttributeVO>?,
        val rdsAddItemMessage: CartReminderAddMessage?,
        val addLog: LoggingVO?
) : VO

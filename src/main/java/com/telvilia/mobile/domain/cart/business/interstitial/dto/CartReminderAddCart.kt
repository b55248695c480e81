/*
 * Groups the data for adding an item through a cart reminder: the items already selected, the new
 * item, the add message as plain text and in structured form, and the logging for the add action.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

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

/*
 * Bundles the selected items, one item to delete and the text attributes for a removal message
 * into one value object.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * This is a plain class, not a data class, so equals compares references. The selectedItems list
 * is mutable.
 */
class CartReminderRemoveCart(
        val selectedItems: MutableList<CartInterstitialItemVO>?,
        val deleteItem: CartInterstitialItemVO?,
        val removeItemMessage: List<TextAttributeVO>?
) : VO

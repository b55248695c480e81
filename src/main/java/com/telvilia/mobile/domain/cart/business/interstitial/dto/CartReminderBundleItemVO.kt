/*
 * Carries one item of a cart-reminder bundle: its identifiers, quantity and grouping keys, display
 * text as text-attribute lists, and a price in widget form.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All twelve fields are nullable with no defaults, so every caller passes each value and every
 * reader must handle null on each one.
 */
data class CartReminderBundleItemVO (
    val vendorItemId: Long?,
    val quantity: Long?,
    val itemId: Long?,
    val productId: Long?,
    val relationKey: String?,
    val group: String?,
    val unitInfo: List<TextAttributeVO>?,
    val price: List<TextAttributeVO>?,
    val unitPrice: List<TextAttributeVO>?,
    val note: List<TextAttributeVO>?,
    val cartItemId: Long?,
    val sduiPrice: UWidgetVO?,
) : VO

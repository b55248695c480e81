/*
 * Models one pay box list row: a row kind that picks its layout, and an optional payment method
 * from which the checked state, image and label are taken when the item is built.
 */
package com.telvilia.mobile.payment.internal.widget

import androidx.annotation.LayoutRes
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.internal.VO
import com.telvilia.mobile.payment.vo.PaymentMethodVO

data class PayBoxItem(
    var type: Type,
    val paymentMethod: PaymentMethodVO? = null,
) : VO {
    enum class Type(@LayoutRes val layoutId: Int) {
        EMPTY(R.layout.lib_item_paybox_empty),
        ITEM_SELECTABLE(R.layout.lib_item_paybox_selectable),
        ITEM_DELETABLE(R.layout.lib_item_paybox_deletable),
        ITEM_SELECTABLE_CARD(R.layout.lib_item_paybox_selectable_card),
        ITEM_DELETABLE_CARD(R.layout.lib_item_paybox_deletable_card),
        ADDING_BUTTON(R.layout.lib_item_paybox_adding_button),
    }

    /**
     * These body properties are left out of the data class equals, hashCode and copy.
     */
    val checked: Boolean = paymentMethod?.isDefault ?: false
    var imageId: Int = R.drawable.rds_ic_card_outline
    var imageUrl: String? = paymentMethod?.imageUrlVertical?.takeIf { it.isNotBlank() } ?: paymentMethod?.imageUrl
    /**
     * "Card" with "1234" gives "Card /1234"; a blank number drops the slash part, and no method
     * gives " ".
     */
    val content: String = ((paymentMethod?.paymentMethodName ?: "") + " " + ((paymentMethod?.maskingPayMethodNumber ?: "").takeIf { it.isNotBlank() }?.let { "/$it" } ?: ""))
    var openUrl: String? = null
}

/*
 * Binds a pay-info text DTO into one row: its style paints the background of the whole item view,
 * then the title goes into the single text view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import android.widget.TextView
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoText
import com.telvilia.mobile.domain.checkout.dto.applyBackground
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils

class PayInfoTextHolder(itemView: View) : PayInfoSubItemViewHolder(itemView,
        "CHECKOUT_PAYINFO_TEXT") {
    private val priceInfoText: TextView

    init {
        priceInfoText = itemView.findViewById<TextView>(R.id.priceinfo_text)
    }

    fun bindText(data: CheckoutPayInfoText) {
        val style = data.getStyle()
        // The background is applied to itemView, not the text view, so the style covers the whole
        // row on every bind.
        style.applyBackground(itemView)

        CheckoutUIUtils.setTextAttributes(priceInfoText, data.getTitleName())
    }
}

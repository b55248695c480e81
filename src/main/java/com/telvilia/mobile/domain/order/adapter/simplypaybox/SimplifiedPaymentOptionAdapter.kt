/*
 * Binds PaymentOptionVO entries into the shared payment-box adapter, defining only how each title
 * is drawn.
 */
package com.telvilia.mobile.domain.order.adapter.simplypaybox

import android.content.Context
import android.widget.TextView

import com.telvilia.mobile.domain.order.dto.subpage.PaymentOptionVO
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils

class SimplifiedPaymentOptionAdapter(context: Context, itemList: List<PaymentOptionVO>) : SimplifiedPaymentBoxBaseAdapter<PaymentOptionVO>(context, itemList) {
    /**
     * isSelected is unused, so selection never changes the title.
     */
    public override fun bindTitle(data: PaymentOptionVO, isSelected: Boolean, textView: TextView) {
        CheckoutUIUtils.setTextList(textView, data.title)
    }
}

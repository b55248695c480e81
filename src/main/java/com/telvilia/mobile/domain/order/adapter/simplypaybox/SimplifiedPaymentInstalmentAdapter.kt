/*
 * Binds PaymentSubOptionVO entries into the shared payment-box adapter, defining only how each
 * title is drawn.
 */
package com.telvilia.mobile.domain.order.adapter.simplypaybox

import android.content.Context
import android.widget.TextView

import com.telvilia.mobile.domain.order.dto.subpage.PaymentSubOptionVO
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils

class SimplifiedPaymentInstalmentAdapter(context: Context, itemList: List<PaymentSubOptionVO>) : SimplifiedPaymentBoxBaseAdapter<PaymentSubOptionVO>(context, itemList) {
    /**
     * isSelected is unused, so selected and unselected titles render identically.
     */
    public override fun bindTitle(data: PaymentSubOptionVO, isSelected: Boolean, textView: TextView) {
        CheckoutUIUtils.setTextList(textView, data.title)
    }
}

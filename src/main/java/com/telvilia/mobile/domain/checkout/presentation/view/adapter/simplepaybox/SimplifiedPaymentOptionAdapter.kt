/*
 * Binds each payment option's title into a row of the shared single-choice pay box adapter;
 * selection and clicks are handled by the base class.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox

import android.content.Context
import android.widget.TextView
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentOptionVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils

class SimplifiedPaymentOptionAdapter(context: Context, itemList: List<PaymentOptionVO>) : SimplifiedPaymentBoxBaseAdapter<PaymentOptionVO>(context, itemList) {

    override fun bindItemText(data: PaymentOptionVO, isSelect: Boolean, textView: TextView) {
        CheckoutUIUtils.setTextAttributes(textView, data.title)
    }
}

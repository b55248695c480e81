/*
 * Binds each instalment sub-option's title into a row of the shared single-choice pay box adapter;
 * selection and clicks are handled by the base class.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox

import android.content.Context
import android.widget.TextView
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentSubOptionVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils

class SimplifiedPaymentInstalmentAdapter(context: Context, itemList: List<PaymentSubOptionVO>) : SimplifiedPaymentBoxBaseAdapter<PaymentSubOptionVO>(context, itemList) {

    override fun bindItemText(data: PaymentSubOptionVO, isSelect: Boolean, textView: TextView) {
        CheckoutUIUtils.setTextAttributes(textView, data.title)
    }
}

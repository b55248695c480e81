/*
 * Connects CheckoutRdsMessageBoxVO rows to the Delegator scheme. getViewHolder inflates the
 * message box layout, and bind passes each item to the holder's bindData.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutRdsMessageBoxVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.Delegator

class CheckoutRdsMessageBoxDelegator(context: Context) :
    Delegator<CheckoutRdsMsgBoxViewHolder, CheckoutRdsMessageBoxVO>(context) {

    override fun bind(viewHolder: CheckoutRdsMsgBoxViewHolder, data: CheckoutRdsMessageBoxVO) {
        // All rendering is left to the holder. This delegator adds no theme handling and no
        // logging.
        viewHolder.bindData(data)
    }

    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): CheckoutRdsMsgBoxViewHolder {
        // The layout is inflated against the parent for its layout params, but not attached.
        val view = inflater.inflate(R.layout.checkout_view_rds_msg_box, parent, false)
        return CheckoutRdsMsgBoxViewHolder(view)
    }
}

/*
 * Binds a checkout message-box row. It first applies the model's padding to the row and sends a
 * data log for the model on every bind, then fills the one MessageBox view. The rdsMessageBox
 * model takes precedence. Only when it is null is messageBox bound instead, through the same-named
 * utility in the commonui package.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyPadding
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutRdsMessageBoxVO
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.rds.extension.MessageBoxUtil
import com.telvilia.mobile.rds.units.MessageBox

class CheckoutRdsMsgBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val rootView = itemView
    private val messageBox: MessageBox = itemView.findViewById(R.id.message_box)

    fun bindData(data: CheckoutRdsMessageBoxVO) {
        rootView.applyPadding(data.padding)
        CheckoutLogInteractor.sendDataLog(data)
        if (data.rdsMessageBox != null) {
            MessageBoxUtil.bindMessageBox(messageBox, data.rdsMessageBox)
        } else {
            com.telvilia.mobile.commonui.rds.MessageBoxUtil.bindMessageBox(messageBox, data.messageBox)
        }
    }
}

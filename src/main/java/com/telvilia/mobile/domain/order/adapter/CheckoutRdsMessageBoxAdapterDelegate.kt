/*
 * Shows a CheckoutRdsMessageBoxVO row as an RDS MessageBox. The delegate claims positions holding
 * that type and inflates the message-box layout. On each bind it sends the item's data logs, then
 * has MessageBoxUtil fill the view from item.messageBox.
 */
package com.telvilia.mobile.domain.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.order.dto.CheckoutRdsMessageBoxVO
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor
import com.telvilia.mobile.rds.units.MessageBox

class CheckoutRdsMessageBoxAdapterDelegate : AdapterDelegate<List<Data>>() {
    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        // With getOrNull, an out-of-range position yields null, which fails the type check instead
        // of throwing.
        return items.getOrNull(position) is CheckoutRdsMessageBoxVO
    }

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.checkout_view_rds_msg_box, viewGroup, false)

        return CheckoutRdsMsgBoxViewHolder(itemView)
    }

    override fun bindViewHolder(items: List<Data>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (viewHolder is CheckoutRdsMsgBoxViewHolder) {
            val item = items.getOrNull(position)
            if (item is CheckoutRdsMessageBoxVO) {
                // Logging runs on every bind, so a row that is bound again is logged again.
                CheckoutLogInteractor.sendDataLogs(item)
                MessageBoxUtil.bindMessageBox(viewHolder.getMessageBox(), item.messageBox)
            }
        }
    }

    class CheckoutRdsMsgBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is null when the inflated root is not a MessageBox, and the bind then passes null
         * to bindMessageBox.
         */
        private val messageBox: MessageBox? = if (itemView is MessageBox) itemView else null

        fun getMessageBox(): MessageBox? {
            return messageBox
        }
    }
}

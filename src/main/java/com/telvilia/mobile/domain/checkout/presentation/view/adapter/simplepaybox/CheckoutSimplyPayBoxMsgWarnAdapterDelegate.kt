/*
 * Shows a warning message box as a row in the simplified pay box list. createViewHolder stores the
 * parent and inflates an empty container row. Each bind then clears that container and inflates a
 * fresh message view into it, using the stored parent for layout params. Because parentView is
 * lateinit, createMessageBoxView needs createViewHolder to have run first.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutRdsMessageBoxVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.rds.extension.MessageBoxUtil
import com.telvilia.mobile.rds.units.MessageBox

/**
 * CheckoutSimplyPayBoxMsgWarnAdapterDelegate
 * View ViewHolder for Simplied Pay Box Message Warn View
 */
class CheckoutSimplyPayBoxMsgWarnAdapterDelegate constructor(
    private val inflater: LayoutInflater,
    private val activity: Activity,
) : AdapterDelegate<List<Data>>() {

    private lateinit var parentView: ViewGroup

    class VH constructor(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up on first access and then cached for the life of the holder.
         */
        val container: LinearLayout by lazy {
            findContainer(itemView)
        }

        private fun findContainer(view: View): LinearLayout {
            return view.findViewById(R.id.container)
        }
    }

    /**
     * The rdsMessageBox is preferred and bound with the rds extension helper's defaults; when it
     * is null, the messageBox is bound with the commonui helper.
     */
    private fun createMessageBoxView(vo: CheckoutRdsMessageBoxVO): View {
        val messageViewId = R.layout.checkout_simply_pay_box_msg_warn_view
        // attachToRoot is false because the caller adds the view to the holder's container.
        val view = inflater.inflate(messageViewId, parentView, false)
        val box = view.findViewById<MessageBox>(R.id.rds_message_box)
        if (vo.rdsMessageBox != null) {
            MessageBoxUtil.bindMessageBoxWithDefaults(box, vo.rdsMessageBox)
        } else {
            com.telvilia.mobile.commonui.rds.MessageBoxUtil.bindMessageBox(box, vo.messageBox)
        }
        return view
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        parentView = parent
        val view = inflater.inflate(R.layout.item_checkout_simply_pay_box_msg_warn, parent, false)
        return VH(view)
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        return items[position] is CheckoutRdsMessageBoxVO
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.size < position) {
            return
        }

        if (items[position] is CheckoutRdsMessageBoxVO) {
            val vh = holder as VH
            // Clearing first keeps a recycled holder from stacking several message boxes.
            vh.container.removeAllViews()
            vh.container.addView(createMessageBoxView(items[position] as CheckoutRdsMessageBoxVO))
        }

    }
}

/*
 * Renders a CheckoutRdsMessageBoxVO row whose holder is just an empty LinearLayout container. Each
 * bind clears that container, then inflates a new message-box view, fills it through
 * MessageBoxUtil.bindMessageBox and adds it to the container.
 */
package com.telvilia.mobile.domain.order.adapter.simplypaybox

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.order.adapter.AdapterDelegate
import com.telvilia.mobile.domain.order.dto.CheckoutRdsMessageBoxVO
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.rds.units.MessageBox

class CheckoutSimplyPayBoxMsgWarnAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val activity: Activity
): AdapterDelegate<List<Data>>() {
    /**
     * Set in createViewHolder and used as the inflation parent in createMessageBoxView. Because it
     * is lateinit, a bind that runs before any holder is created would throw.
     */
    private lateinit var parent: ViewGroup

    override fun isForViewType(items: List<Data>, position: Int) = items[position] is CheckoutRdsMessageBoxVO

    class VH(view: View): RecyclerView.ViewHolder(view) {
        val container: LinearLayout by lazy { view.findViewById<LinearLayout>(R.id.container)}
    }

    private fun createMessageBoxView(data: CheckoutRdsMessageBoxVO): View {
        // Passing attachToRoot as false takes layout params from parent without attaching the view
        // there, because the view is added to the holder's container instead.
        val view = layoutInflater.inflate(R.layout.checkout_simply_pay_box_msg_warn_view, parent, false)
        MessageBoxUtil.bindMessageBox(view.findViewById<MessageBox>(R.id.rds_message_box), data.messageBox)
        return view
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        this.parent = parent
        return VH(layoutInflater.inflate(R.layout.item_checkout_simply_pay_box_msg_warn, parent, false))
    }

    override fun onBindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.size < position) {
            return
        }
        when {
            (items[position] is CheckoutRdsMessageBoxVO) -> {
                (holder as VH).container.removeAllViews()
                holder.container.addView(createMessageBoxView(items[position] as CheckoutRdsMessageBoxVO))
                }
        }
    }
}

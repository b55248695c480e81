/*
 * Renders the top disclaimer row the same way as the bottom one. Positions holding a
 * OneTouchPurchaseDisclaimerTopItemVO get a OneTouchPurchaseDisclaimerTopView built from the
 * parent's context, and binding forwards the item to that view.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.order.adapter.AdapterDelegate
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseDisclaimerTopItemVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view.holderview.OneTouchPurchaseDisclaimerTopView

class OneTouchPurchaseDisclaimerTopAdapterDelegate(private val inflater: LayoutInflater) : AdapterDelegate<List<Data>>() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = OneTouchPurchaseDisclaimerTopView(parent.context)
        return VH(view)
    }

    override fun isForViewType(items: List<Data>, position: Int): Boolean {
        return items[position] is OneTouchPurchaseDisclaimerTopItemVO
    }

    override fun onBindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.size < position) return
        val item = items[position] as? OneTouchPurchaseDisclaimerTopItemVO
        val view: OneTouchPurchaseDisclaimerTopView? = holder.itemView as? OneTouchPurchaseDisclaimerTopView

        // Binding happens only when the item and the holder's view both have the expected types;
        // otherwise the call does nothing.
        item?.let {
            view?.bind(item)
        }
    }

    /**
     * A bare holder whose state all lives in the custom view it wraps.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}

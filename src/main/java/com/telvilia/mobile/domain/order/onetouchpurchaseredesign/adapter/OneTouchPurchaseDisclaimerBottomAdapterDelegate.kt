/*
 * Shows the bottom disclaimer row of the one-touch purchase list. The delegate claims positions
 * holding a OneTouchPurchaseDisclaimerBottomItemVO and creates a
 * OneTouchPurchaseDisclaimerBottomView from the parent's context for each holder. When binding, it
 * passes the item to that view's bind method.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.order.adapter.AdapterDelegate
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseDisclaimerBottomItemVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view.holderview.OneTouchPurchaseDisclaimerBottomView

class OneTouchPurchaseDisclaimerBottomAdapterDelegate(private val inflater: LayoutInflater) : AdapterDelegate<List<Data>>() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = OneTouchPurchaseDisclaimerBottomView(parent.context)
        return VH(view)
    }

    override fun isForViewType(items: List<Data>, position: Int): Boolean {
        return items[position] is OneTouchPurchaseDisclaimerBottomItemVO
    }

    override fun onBindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.size < position) return
        // Both casts are safe casts, so an item or holder view of another type leaves the row
        // unbound instead of throwing.
        val item = items[position] as? OneTouchPurchaseDisclaimerBottomItemVO
        val view: OneTouchPurchaseDisclaimerBottomView? = holder.itemView as? OneTouchPurchaseDisclaimerBottomView

        item?.let {
            view?.bind(item)
        }
    }

    /**
     * The holder keeps no references of its own; binding reads the view back through itemView.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}

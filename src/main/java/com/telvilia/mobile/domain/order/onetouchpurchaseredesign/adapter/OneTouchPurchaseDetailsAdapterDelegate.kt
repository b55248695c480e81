/*
 * Binds one-touch purchase detail rows in a delegate-based RecyclerView adapter. It claims
 * positions whose item is a OneTouchPurchaseDetailsItemVO, builds a OneTouchPurchaseDetailView in
 * code instead of inflating a layout, and passes the item to that view. Clicks come back through
 * the callback given to bindItem. That callback publishes to the OneTouchPurchaseEvent channel of
 * the shared LiveDataBus, so the screen observing that channel acts on them rather than this
 * delegate.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.adapter.AdapterDelegate
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseDetailsItemVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.event.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view.holderview.OneTouchPurchaseDetailView

class OneTouchPurchaseDetailsAdapterDelegate(
    private val inflater: LayoutInflater
) : AdapterDelegate<List<Data>>() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val detailView = OneTouchPurchaseDetailView(parent.context)
        return VH(detailView)
    }

    /**
     * The match depends only on the runtime type of the item at this position, so each Data
     * subtype is routed to the delegate that checks for it.
     */
    override fun isForViewType(items: List<Data>, position: Int): Boolean {
        return items[position] is OneTouchPurchaseDetailsItemVO
    }

    override fun onBindViewHolder(
        items: List<Data>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        if (items.size < position) return
        (items[position] as? OneTouchPurchaseDetailsItemVO)?.let { item ->
            (holder.itemView as? OneTouchPurchaseDetailView)?.bindItem(item) {
                // Forward the scheme URL, then ask the screen to close
                it.schemeUri?.let {
                    // The scheme URL and the close request are both inside this let, so a clicked
                    // value without a scheme URI posts neither of them and the screen stays open.
                    LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).handleSchemeUrl().postValue(it)
                    LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).close().postValue(null)
                }

                // Logging is posted independently of the scheme URI, so a click that carries only
                // logging data is still recorded.
                it.logging?.let {
                    LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).logClickEvent().postValue(it)
                }
            }
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}

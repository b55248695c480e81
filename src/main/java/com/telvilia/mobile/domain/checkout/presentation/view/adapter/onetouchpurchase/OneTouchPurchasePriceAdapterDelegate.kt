/*
 * Shows the purchase price row in the checkout RecyclerView. createViewHolder wraps a new
 * OneTouchPurchasePriceView, and bindViewHolder passes each OneTouchPurchasePriceItemVO and the
 * activity to that view's bindItem.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchasePriceItemVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchasePriceView

class OneTouchPurchasePriceAdapterDelegate(
    private val inflater: LayoutInflater,
    private val activity: FragmentActivity?
) : AdapterDelegate<List<Data>>() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val priceView = OneTouchPurchasePriceView(parent.context)

        return VH(priceView)
    }

    /**
     * Claims a row only when the item at position is a price item.
     */
    override fun isForViewType(items: List<Data>, position: Int): Boolean {
        return if (items.isNotEmpty() && position <= items.size)
            (items[position] is OneTouchPurchasePriceItemVO) else false
    }

    /**
     * Payloads are ignored; when the item or the holder's view is not the expected type, the row
     * is left as it was.
     */
    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.isEmpty() || items.size < position) {
            return
        }
        val priceItemVO = (items[position] as? OneTouchPurchasePriceItemVO)
        priceItemVO?.let {
            var priceView = (holder.itemView as? OneTouchPurchasePriceView)
            // The view does its own rendering; the activity is passed through unchanged and may be
            // null.
            priceView?.bindItem(priceItemVO, activity)
        }
    }

    class VH(itemView: OneTouchPurchasePriceView) : RecyclerView.ViewHolder(itemView)
}

/*
 * Shows a price item in a delegated RecyclerView list by creating an OneTouchPurchasePriceView in
 * code and passing the matching OneTouchPurchasePriceItemVO to its bind method. isForViewType
 * chooses rows by item type. onBindViewHolder casts both the item and the view with as?, so a
 * mismatch leaves the row unbound rather than throwing.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.order.adapter.AdapterDelegate
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchasePriceItemVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view.holderview.OneTouchPurchasePriceView

class OneTouchPurchasePriceAdapterDelegate(private val layoutInflater: LayoutInflater) : AdapterDelegate<List<Data>>() {
    override fun isForViewType(items: List<Data>, position: Int) = items[position] is OneTouchPurchasePriceItemVO

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = OneTouchPurchasePriceView(context)

        return VH(view)
    }

    override fun onBindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        if (items.size < position) return

        val data = items[position] as? OneTouchPurchasePriceItemVO
        data?.let {
            (holder.itemView as? OneTouchPurchasePriceView)?.bind(it)
        }
    }

    /**
     * VH keeps no references beyond itemView, and binding reads the view back through
     * holder.itemView.
     */
    class VH(itemView: OneTouchPurchasePriceView) : RecyclerView.ViewHolder(itemView)
}

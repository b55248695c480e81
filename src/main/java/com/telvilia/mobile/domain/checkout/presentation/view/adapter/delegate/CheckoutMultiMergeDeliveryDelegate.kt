/*
 * Shows MultiMergeDeliveryInfo entries in the checkout list. isForViewType claims positions
 * holding such an item, and createViewHolder wraps a new MultiMergeDeliveryView. onBindViewHolder
 * passes the item and theme4 to that view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.dto.MultiMergeDeliveryInfo
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.MultiMergeDeliveryView

@CheckoutDelegate(
    type = "CHECKOUT_MULTI_MERGE_DELIVERY",
    dataClass = MultiMergeDeliveryInfo::class
)
class CheckoutMultiMergeDeliveryDelegate(context: Context) : BaseCheckoutDelegate(context) {
    override fun isForViewType(items: List<Any?>, position: Int): Boolean = items.size >= position && items[position] is MultiMergeDeliveryInfo

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MultiMergeDeliveryViewHolder(MultiMergeDeliveryView(parent.context))

    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        if (items.size >= position && holder is MultiMergeDeliveryViewHolder) {
            // A mismatched item returns without binding rather than failing the cast.
            val item = items[position] as? MultiMergeDeliveryInfo ?: return
            // Unlike the bundle delegate, this one styles the row with the delegate-wide theme4,
            // not a theme carried by the item.
            holder.view.bind(item, theme4)
        }
    }
}

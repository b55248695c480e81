/*
 * Shows MergeDeliveryBundleInfo entries in the checkout list. The annotation pairs the key
 * CHECKOUT_MERGE_DELIVERY_BUNDLE with that data class. isForViewType claims positions holding such
 * an item, and createViewHolder builds a new MergeDeliveryBundleView for each holder.
 * onBindViewHolder then passes the item and its parsed theme to that view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.dto.MergeDeliveryBundleInfo
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.MergeDeliveryBundleView
import com.telvilia.mobile.rds.extension.util.parseThemeSafely

@CheckoutDelegate(
    type = "CHECKOUT_MERGE_DELIVERY_BUNDLE",
    dataClass = MergeDeliveryBundleInfo::class
)
class CheckoutMergeDeliveryBundleDelegate(context: Context) : BaseCheckoutDelegate(context) {
    override fun isForViewType(items: List<Any?>, position: Int): Boolean = items.size >= position && items[position] is MergeDeliveryBundleInfo

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MergeDeliveryBundleViewHolder(MergeDeliveryBundleView(parent.context))

    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        if (items.size >= position && holder is MergeDeliveryBundleViewHolder) {
            // A position holding any other type is left unbound instead of throwing on the cast.
            val item = items[position] as? MergeDeliveryBundleInfo ?: return
            // The theme comes from the item itself, so each row can be styled differently.
            val themePair = item.theme.parseThemeSafely()
            holder.view.bindData(item, themePair)
        }
    }

}

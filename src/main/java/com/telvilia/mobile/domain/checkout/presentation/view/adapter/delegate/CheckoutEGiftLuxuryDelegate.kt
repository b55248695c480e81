/*
 * Shows EGiftLuxury items in a RecyclerView row that consists of a single EgiftLuxuryView built in
 * code, with no layout inflation. createViewHolder wraps that view in an EGiftLuxuryViewHolder.
 * bindViewHolder passes the item and its theme4 to the view's bind.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.dto.EGiftLuxury
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.EgiftLuxuryView

@CheckoutDelegate(dataClass = EGiftLuxury::class, type = "CHECKOUT_GIFT_CASHOUT")
class CheckoutEGiftLuxuryDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun isForItem(items: MutableList<Any>, position: Int): Boolean {
        return items.size >= position && items[position] is EGiftLuxury
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // A new EgiftLuxuryView is built for each holder from the parent's context. The holder
        // exposes it as luxuryView.
        return EGiftLuxuryViewHolder(EgiftLuxuryView(parent.context))
    }

    override fun bindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        // Binding is skipped for other holder types and for items that are not EGiftLuxury, which
        // leaves the view as it was.
        if (items.size >= position && holder is EGiftLuxuryViewHolder) {
            (items[position] as? EGiftLuxury)?.run {
                holder.luxuryView.bind(this, theme4)
            }
        }
    }

}

/*
 * Shows a purchase disclaimer row in the checkout list. isForPosition claims positions holding a
 * CheckoutPurchaseDisclaimerVO, createViewHolder wraps a new CheckoutPurchaseDisclaimerView in a
 * bare holder, and bindViewHolder passes the VO to that view's bindDisclaimer.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.dto.CheckoutPurchaseDisclaimerVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutPurchaseDisclaimerView

/**
 * Ties this delegate to CheckoutPurchaseDisclaimerVO items and the "CHECKOUT_PURCHASE_DISCLAIMER"
 * type string.
 */
@CheckoutDelegate(dataClass = CheckoutPurchaseDisclaimerVO::class, type = "CHECKOUT_PURCHASE_DISCLAIMER")
class CheckoutPurchaseDisclaimerAdapterDelegate(private val context: Context) :
    AdapterDelegate<List<Data>>() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is built from the parent's context, not the constructor's, and the plain VH
        // holder only carries it.
        return VH(CheckoutPurchaseDisclaimerView(parent.context))
    }

    override fun isForPosition(items: MutableList<out Data>, position: Int): Boolean {
        return if (items.isNotEmpty() && position <= items.size) {
            return items[position] is CheckoutPurchaseDisclaimerVO
        } else false
    }

    override fun bindViewHolder(
        items: MutableList<out Data>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        // Both casts are safe casts, so a different item type or a different view type binds
        // nothing instead of throwing.
        if (items.isNotEmpty() && items.size >= position) {
            (items[position] as? CheckoutPurchaseDisclaimerVO)?.let { vo ->
                (holder.itemView as? CheckoutPurchaseDisclaimerView)?.bindDisclaimer(vo)
            }
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}

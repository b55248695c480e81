/*
 * Shows CheckoutConsentBoxInfo items by building a CheckoutContentBoxView in code, with no layout
 * inflation, and wrapping it in CheckoutConsentBoxViewHolder. isForPosition and bindViewHolder
 * both compare size with position before indexing. Payloads are ignored.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.dto.CheckoutConsentBoxInfo
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutContentBoxView

@CheckoutDelegate(dataClass = CheckoutConsentBoxInfo::class, type = "CHECKOUT_CONSENT_BOX")
class CheckoutConsentDelegate(context: Context): BaseCheckoutDelegate(context) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val contentBox = CheckoutContentBoxView(parent.context)
        return CheckoutConsentBoxViewHolder(contentBox)
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        // && short-circuits, so items[position] is read only when position is below size. For
        // example, with 2 items, position 2 returns false without indexing.
        return items.size > position && items[position] is CheckoutConsentBoxInfo
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // A holder of another type, or an item that is not CheckoutConsentBoxInfo, leaves the view
        // unbound.
        if((items.size > position) && holder is CheckoutConsentBoxViewHolder) {
            (items[position] as? CheckoutConsentBoxInfo)?.let{
                holder.contentBox.bind(it)
            }
        }
    }
}

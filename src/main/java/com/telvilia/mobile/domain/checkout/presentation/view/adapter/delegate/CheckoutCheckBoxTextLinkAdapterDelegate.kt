/*
 * Adapter delegate for checkbox rows with text links. It builds a CheckoutCheckBoxTextLinkView in
 * code, wraps it in its view holder and passes each bound item to that view's setData. The
 * annotation registers it for CHECKOUT_CHECKBOX_TEXT_LINK items, and every bind is logged.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.dto.CheckoutCheckBoxTextLinkVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutCheckBoxTextLinkView

@CheckoutDelegate(dataClass = CheckoutCheckBoxTextLinkVO::class, type = "CHECKOUT_CHECKBOX_TEXT_LINK")
class CheckoutCheckBoxTextLinkAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CheckoutCheckBoxTextLinkViewHolder(CheckoutCheckBoxTextLinkView(parent.context))

    override fun isForPosition(items: MutableList<Data?>, position: Int): Boolean {
        // getOrNull turns an out-of-range position into a non-match instead of an exception.
        val item = items.getOrNull(position)
        return item is CheckoutCheckBoxTextLinkVO
    }

    override fun bindViewHolder(
        items: MutableList<Data?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        // A null item returns early; any other item is logged, and if it is not a
        // CheckoutCheckBoxTextLinkVO the view receives null from the safe cast.
        val data = items.getOrNull(position) ?: return
        CheckoutLogInteractor.sendDataLog(data)
        (holder as? CheckoutCheckBoxTextLinkViewHolder)?.linkView?.setData(data as? CheckoutCheckBoxTextLinkVO)
    }
}

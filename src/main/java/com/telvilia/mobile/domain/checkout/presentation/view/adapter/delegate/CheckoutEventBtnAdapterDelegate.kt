/*
 * Places a checkout event button, built from a CheckoutPurchaseBtn, inside a container row. The
 * holder only owns an empty LinearLayout from item_event_btn_container. On each bind, the
 * container is cleared and a freshly built CheckoutEventBtnView is bound to the item and added. A
 * recycled row therefore shows only the current item's button. The holder also opts out of
 * background resetting through StyleViewHolder.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPurchaseBtn
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutEventBtnView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder

@CheckoutDelegate(dataClass = CheckoutPurchaseBtn::class, type = "CHECKOUT_EVENT_BTN")
class CheckoutEventBtnAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun isForItem(items: MutableList<Any>, position: Int): Boolean {
        return items.size >= position && items[position] is CheckoutPurchaseBtn
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PurchaseBtnTemplateViewHolder(layoutInflater.inflate(R.layout.item_event_btn_container, parent, false))
    }

    override fun bindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        if (items.size >= position) {
            if (holder is PurchaseBtnTemplateViewHolder) {
                // A null item returns early and leaves any earlier button in place. A non-null
                // item of another type throws ClassCastException, because this is a plain cast and
                // not as?.
                val btn = items[position] as CheckoutPurchaseBtn? ?: return
                with(holder) {
                    // Clearing first leaves exactly one button in the container after each bind.
                    container.removeAllViews()
                    // The button view is built with the delegate's context, not the holder's.
                    val eventBtnView = CheckoutEventBtnView(context)
                    eventBtnView.bindData(btn)
                    container.addView(eventBtnView.view)
                }
            }
        }
    }

    /**
     * Hands StyleViewHolder the inner container rather than itemView. resetBackground returns
     * false for this holder.
     */
    class PurchaseBtnTemplateViewHolder(view: View) : RecyclerView.ViewHolder(view), StyleViewHolder {
        val container: LinearLayout = view.findViewById(R.id.purchase_btn_container)

        override fun getViewHolderRootView(): View {
            return container
        }

        override fun resetBackground(): Boolean {
            return false
        }
    }

}

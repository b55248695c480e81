/*
 * Renders the top disclaimer row of the one-touch purchase list, mirroring the bottom disclaimer
 * row with its own item type and view. A position is claimed when its item is a
 * OneTouchPurchaseDisclaimerTopItemVO. The holder wraps a new top disclaimer view built from the
 * parent's context, and binding passes the item to that view's bindItem with no activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseDisclaimerTopItemVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseDisclaimerTopView

class OneTouchPurchaseDisclaimerTopAdapterDelegate(private val inflater: LayoutInflater)
    : AdapterDelegate<List<Data>>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * bindViewHolder later finds this view by casting itemView, so the holder must wrap
         * exactly this type.
         */
        return VH(OneTouchPurchaseDisclaimerTopView(parent.context))
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        return if (items.isEmpty() || position > items.size) {
            false
        } else items[position] is OneTouchPurchaseDisclaimerTopItemVO
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        if (items.isEmpty() || items.size < position) {
            return
        }

        // Other item types return without binding, and a mismatched holder view is skipped
        // silently.
        val viewModel = items[position] as? OneTouchPurchaseDisclaimerTopItemVO ?: return

        (holder.itemView as? OneTouchPurchaseDisclaimerTopView)?.bindItem(viewModel)
    }
}

/*
 * Renders the cash row of the one-touch purchase list. isForPosition claims positions whose item
 * is the cash item type, and createViewHolder wraps a new cash view built from the parent's
 * context. bindViewHolder then hands the item and the nullable activity to that view's bind. The
 * activity given to the constructor is the only state reused across binds.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseCoupangCashItemVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseCoupangCashView

class OneTouchPurchaseCoupangCashAdapterDelegate(private val inflater: LayoutInflater,
                                                 private val activity: FragmentActivity?) : AdapterDelegate<List<Data>>() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each holder owns exactly one cash view, so bindViewHolder can recover it later by
        // casting itemView.
        return VH(OneTouchPurchaseCoupangCashView(parent.context))
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        return if (items.isEmpty() || position > items.size) {
            false
        } else items[position] is OneTouchPurchaseCoupangCashItemVO
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        if (items.isEmpty() || items.size < position) {
            return
        }

        // A different item type ends the bind here. A holder whose view is not a cash view is
        // skipped by the safe cast below, so the view is left untouched.
        val viewModel = items[position] as? OneTouchPurchaseCoupangCashItemVO ?: return
        (holder.itemView as? OneTouchPurchaseCoupangCashView)?.bind(viewModel, activity)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}

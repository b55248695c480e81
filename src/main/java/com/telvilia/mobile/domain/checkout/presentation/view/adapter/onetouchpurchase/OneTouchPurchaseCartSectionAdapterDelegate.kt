/*
 * Supplies the one-touch purchase list with a row type for cart product info items. It claims list
 * positions that hold a OneTouchPurchaseCartProductInfoVO and wraps each one in a holder built
 * around a fresh LinearLayout.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseCartProductInfoVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate

class OneTouchPurchaseCartSectionAdapterDelegate(private val inflater: LayoutInflater,
                                                 private val activity: FragmentActivity?) : AdapterDelegate<List<Data>>() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout is built from the parent's context and has no children, so the row starts
        // with no content of its own.
        return VH(LinearLayout(parent.context))
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        // An empty list returns false before any indexing; otherwise only the runtime type of the
        // item at the position decides.
        return if (items.isEmpty() || position > items.size) {
            false
        } else items[position] is OneTouchPurchaseCartProductInfoVO
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {


    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}

/*
 * Shows each OneTouchPurchaseProductInfoVO in a List<Data> as a OneTouchPurchaseProductView row.
 * isForViewType claims a position by the item's type. onCreateViewHolder builds the view and ties
 * its release() to the parent detaching, and onBindViewHolder passes the item and the optional
 * activity to the view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseProductInfoVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseProductView

class OneTouchPurchaseRecoWidgetSectionAdapterDelegate(
    private val inflater: LayoutInflater,
    private val activity: FragmentActivity?
) : AdapterDelegate<List<Data>>() {

    override fun isForViewType(items: List<Data>, position: Int): Boolean {
        return if (!items.isEmpty() && position <= items.size) {
            (items[position] is OneTouchPurchaseProductInfoVO)
        } else {
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = OneTouchPurchaseProductView(parent.context).apply {
            // The listener is added to the parent RecyclerView, not the row, so release() runs
            // when the list leaves the window. Each created view adds one more listener to the
            // parent.
            parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    release()
                }
            })
        }
        return VH(view)
    }

    override fun onBindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // An empty list or a larger position returns without binding, leaving the recycled view's
        // earlier content in place.
        if (items.isEmpty() || items.size < position) {
            return
        }

        (items[position] as? OneTouchPurchaseProductInfoVO)?.let { item ->
            (holder.itemView as? OneTouchPurchaseProductView)?.setProductInfo(activity, item)
        }
    }

    /**
     * onBindViewHolder reads the view back through an itemView cast rather than a field.
     */
    class VH(itemView: OneTouchPurchaseProductView)
        : RecyclerView.ViewHolder(itemView)
}

/*
 * Shows a one-touch purchase order item as a slide action view in a delegated RecyclerView list,
 * and turns the user's slide gestures into events on the shared LiveDataBus. onBindViewHolder
 * casts the item and the view, then bindData sets the label and installs a state listener. Slide
 * progress posts the item's first logging entry as a swipe log. Completing the slide switches the
 * label to the in-progress text and posts the whole item as an order request.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.adapter.AdapterDelegate
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseOrderItemVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.event.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view.holderview.OneTouchPurchaseOrderActionView

class OneTouchPurchaseOrderButtonAdapterDelegate(private val layoutInflater: LayoutInflater) : AdapterDelegate<List<Data>>() {
    /**
     * Claims a position only when its item is an OneTouchPurchaseOrderItemVO, so other delegates
     * handle the rest of the list.
     */
    override fun isForViewType(items: List<Data>, position: Int) = items[position] is OneTouchPurchaseOrderItemVO

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = OneTouchPurchaseOrderActionView(context)

        return VH(view)
    }

    override fun onBindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        if (items.size < position) return

        // The as? casts make binding do nothing for a mismatched item or view instead of throwing.
        val data = items[position] as? OneTouchPurchaseOrderItemVO
        data?.let {
            (holder.itemView as? OneTouchPurchaseOrderActionView)?.let {
                it.setAnimate(false)
                bindData(it, data)
            }
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun bindData(orderActionView: OneTouchPurchaseOrderActionView, orderItemVO: OneTouchPurchaseOrderItemVO) {
        orderActionView.bindSlideViews()
        orderActionView.visibility = View.VISIBLE

        /**
         * Kotlin string templates render a null normalText as the literal text "null", not as an
         * empty label.
         */
        orderActionView.text = "${orderItemVO.normalText}"
        orderActionView.setAnimate(false)
        /**
         * The listener is replaced on every bind, so a recycled view reports events only for the
         * item it was last bound to.
         */
        orderActionView.setOnStateChangeListener(object : OneTouchPurchaseOrderActionView.OnStateChangeListener {
            override fun onProgressChanged(progress: Float) {
                // This runs on every progress change, not once per swipe, and a null or empty
                // loggings list posts nothing.
                orderItemVO.loggings?.getOrNull(0)?.let {
                    // Swipe logging and the order request are delivered through the shared event bus
                    LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).logSwipeEvent().postValue(it)
                }
            }

            override fun onComplete() {
                orderActionView.text = "${orderItemVO.inProgressText}"
                // The label changes before the request is posted, and the order handler receives
                // the entire item VO as the payload.
                LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).requestOrder().postValue(orderItemVO)
            }

            override fun onStateChanged() {}
        })
    }
}

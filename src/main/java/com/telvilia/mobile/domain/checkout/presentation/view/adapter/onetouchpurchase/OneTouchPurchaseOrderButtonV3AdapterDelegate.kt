/*
 * Renders a one-touch purchase order button for OneTouchPurchaseOrderItemV3VO items and turns a
 * tap into an event for the hosting activity. The flow matches the Safe V3 delegate but uses a
 * OneTouchPurchaseClickOrderActionView. isForPosition selects the type, createViewHolder builds
 * the view, bindViewHolder casts and binds it, and a tap posts either the redirect URL or a
 * rebuilt order request on the activity-keyed OneTouchPurchaseEvent channel. Here the button's
 * enabled state comes from the VO, and every logging entry is recorded.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemV3VO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseClickOrderActionView
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

/**
 * activity is read only at tap time, to look up the event channel.
 */
class OneTouchPurchaseOrderButtonV3AdapterDelegate(
    private val inflater: LayoutInflater,
    private val activity: FragmentActivity?
) : AdapterDelegate<List<Data>>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        /**
         * True only for a non-empty list whose item at position is a
         * OneTouchPurchaseOrderItemV3VO.
         */
        return items.isNotEmpty() && position <= items.size && items[position] is OneTouchPurchaseOrderItemV3VO
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Built in code from the parent's context; bindViewHolder relies on it being the holder's
        // itemView.
        val orderActionView = OneTouchPurchaseClickOrderActionView(
            parent.context
        )
        return VH(
            orderActionView
        )
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Skips binding for an empty list or a position beyond the list size.
        if (items.isEmpty() || items.size < position) {
            return
        }

        // If either safe cast fails, the row stays unbound rather than throwing.
        val orderItemVO = items[position] as? OneTouchPurchaseOrderItemV3VO

        orderItemVO?.let {
            (holder.itemView as? OneTouchPurchaseClickOrderActionView)?.let {
                bindOrderActionView(it, orderItemVO)
            }
        }
    }

    /**
     * Unlike the Safe V3 delegate, no style is applied; data is set before visibility and enabled
     * state.
     */
    fun bindOrderActionView(orderActionView: OneTouchPurchaseClickOrderActionView, orderItemVO: OneTouchPurchaseOrderItemV3VO) {
        orderActionView.setData(orderItemVO)
        orderActionView.visibility = View.VISIBLE
        orderActionView.setActionButtonEnable(true)
        // The later call wins, so after binding the button is enabled exactly when
        // orderItemVO.orderButton is true.
        orderActionView.setActionButtonEnable(orderItemVO.orderButton)
        // The lambda captures this item and view; it is the clicked view, passed through as
        // clickedView.
        orderActionView.setActionClickListener {
            handleClick(orderItemVO, this, orderActionView, it)
        }
    }

    private fun handleClick(
        vo: OneTouchPurchaseOrderItemV3VO,
        delegate: OneTouchPurchaseOrderButtonV3AdapterDelegate,
        view: OneTouchPurchaseClickOrderActionView,
        clickedView: View
    ) {
        // When orderButtonDisabled is present, its value is passed straight to
        // setActionButtonEnable. Because also returns that non-null value, the elvis branch runs
        // only for null and disables the button. So null or false leaves the button disabled, and
        // true enables it.
        vo.orderButtonDisabled?.also {
            view.setActionButtonEnable(it)
        } ?: view.setActionButtonEnable(false)

        // Maps the V3 text and URL fields into the generic order VO; it is built on every tap,
        // though only the no-redirect branch posts it.
        val data = OneTouchPurchaseOrderItemVO(
            orderRequestUrl = vo.orderRequestUrl,
            inProgressText = vo.inProgressText,
            normalText = vo.normalText,
            orderRequestData = vo.orderRequestData,
            wowSignupUrl = vo.wowSignupUrl,
            reLandingRequestUrl = vo.reLandingRequestUrl,
            orderButtonText = vo.orderButtonText,
            underButtonText = vo.underButtonText
        )

        // Every logging entry is recorded in list order; a null list logs nothing.
        vo.loggings?.forEach {
            CheckoutUtils.logEventModel(it)
        }

        // Events are keyed by the hosting activity; nothing is posted without one.
        if (vo.redirectUrl != null) {
            val activity = delegate.activity
            val redirectUrl = vo.redirectUrl
            if (activity != null) {
                // A redirect takes priority over ordering: the URL goes to handleSchemeUrl on the
                // channel for OneTouchPurchaseEvent and this activity's hash code.
                OneTouchPurchaseEvent::handleSchemeUrl.invoke(
                    LiveDataBus.get().getChannel(OneTouchPurchaseEvent::class.java, activity.hashCode())
                ).postValue(redirectUrl)
            }
        } else {
            val activity = delegate.activity
            if (activity != null) {
                // Otherwise the order VO is posted through requestOrder on that same channel.
                OneTouchPurchaseEvent::requestOrder.invoke(
                    LiveDataBus.get().getChannel(OneTouchPurchaseEvent::class.java, activity.hashCode())
                ).postValue(data)
            }
        }
    }
}

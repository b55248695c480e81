/*
 * Renders a one-touch purchase order button for list items that are
 * OneTouchPurchaseOrderItemSafeV3VO, and turns a tap into an event for the hosting activity.
 * isForPosition selects the item type. createViewHolder builds a bare
 * OneTouchPurchaseSafeClickOrderActionView as the row, and bindViewHolder styles, fills and arms
 * it. A tap disables the button and sends the first click log. It then posts either the redirect
 * URL or a rebuilt order request on the activity's OneTouchPurchaseEvent channel.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemSafeV3VO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseSafeClickOrderActionView
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

/**
 * activity is read only when a tap happens, to look up the event channel.
 */
class OneTouchPurchaseOrderButtonSafeV3AdapterDelegate(
    private val inflater: LayoutInflater,
    private val activity: FragmentActivity?
) : AdapterDelegate<List<Data>>() {

    /**
     * Plain holder; all row state lives in the action view passed in as itemView.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        /**
         * Claims the position only when the item there is a OneTouchPurchaseOrderItemSafeV3VO; an
         * empty list is rejected before any indexing.
         */
        return items.isNotEmpty() && position <= items.size && items[position] is OneTouchPurchaseOrderItemSafeV3VO
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is built in code from the parent's context with no layout inflation, and
        // bindViewHolder casts the holder's itemView back to this type.
        val orderActionView = OneTouchPurchaseSafeClickOrderActionView(
            parent.context
        )
        return VH(
            orderActionView
        )
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Returns without binding for an empty list or a position beyond the list size.
        if (items.isEmpty() || items.size < position) {
            return
        }

        // Both safe casts make binding a no-op when the item or the holder view is of another
        // type, instead of throwing.
        val orderItemVO = items[position] as? OneTouchPurchaseOrderItemSafeV3VO

        orderItemVO?.let {
            (holder.itemView as? OneTouchPurchaseSafeClickOrderActionView)?.let {
                bindOrderActionView(it, orderItemVO)
            }
        }
    }

    /**
     * Each bind applies the style before the data, then resets visibility and re-enables the
     * button, so a recycled row whose button an earlier tap disabled becomes tappable again.
     */
    fun bindOrderActionView(orderActionView: OneTouchPurchaseSafeClickOrderActionView, orderItemVO: OneTouchPurchaseOrderItemSafeV3VO) {
        orderActionView.setStyle(orderItemVO.templateStyle)
        orderActionView.setData(orderItemVO)
        orderActionView.visibility = View.VISIBLE
        orderActionView.setActionButtonEnable(true)
        // The listener captures this item, so a tap acts on the item most recently bound to this
        // view.
        orderActionView.setActionClickListener {
            handleClick(orderActionView, orderItemVO, this, it)
        }
    }

    private fun handleClick(
        view: OneTouchPurchaseSafeClickOrderActionView,
        vo: OneTouchPurchaseOrderItemSafeV3VO,
        delegate: OneTouchPurchaseOrderButtonSafeV3AdapterDelegate,
        clickedView: View
    ) {
        // Disabled first so further taps cannot post another event; in this code only
        // bindOrderActionView turns it back on.
        view.setActionButtonEnable(false)

        // Copies the Safe V3 text and URL fields into the generic order VO; it is built on every
        // tap, though only the no-redirect branch posts it.
        val data = OneTouchPurchaseOrderItemVO(
            rdsNormalText = vo.rdsNormalText,
            rdsInProgressText = vo.rdsInProgressText,
            orderRequestUrl = vo.orderRequestUrl,
            orderRequestData = vo.orderRequestData,
            wowSignupUrl = vo.wowSignupUrl,
            reLandingRequestUrl = vo.reLandingRequestUrl
        )

        // Only the first logging entry is sent; a null or empty list sends nothing.
        vo.loggings?.firstOrNull()?.let {
            ComponentLogFacade.sendClickLogsForObject(it)
        }

        // Events are keyed by the hosting activity; nothing is posted without one.
        if (vo.redirectUrl != null) {
            val activity = delegate.activity
            val redirectUrl = vo.redirectUrl
            if (activity != null) {
                // A redirect URL takes priority and goes to the handleSchemeUrl member of the
                // channel returned for OneTouchPurchaseEvent and this activity's hash code.
                OneTouchPurchaseEvent::handleSchemeUrl.invoke(
                    LiveDataBus.get().getChannel(OneTouchPurchaseEvent::class.java, activity.hashCode())
                ).postValue(redirectUrl)
            }
        } else {
            val activity = delegate.activity
            if (activity != null) {
                // With no redirect URL, the rebuilt order VO is posted through requestOrder on the
                // same channel.
                OneTouchPurchaseEvent::requestOrder.invoke(
                    LiveDataBus.get().getChannel(OneTouchPurchaseEvent::class.java, activity.hashCode())
                ).postValue(data)
            }
        }
    }
}

/*
 * Shows each OneTouchPurchaseWowSignupNudgeVO as a OneTouchPurchaseWowSignupNudgeView row and
 * relays check-box clicks through LiveDataBus. isForViewType selects items by type and
 * onCreateViewHolder creates a bare view. onBindViewHolder binds the item and then sends a data
 * log for it. bindData attaches a click listener whose post is keyed by the hosting activity's
 * hashCode, so it goes to the bus channel for that activity instance.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseWowSignupNudgeVO
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseWowSignupNudgeView
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

class OneTouchPurchaseWowSignupNudgeAdapterDelegate(private val activity: FragmentActivity?) : AdapterDelegate<List<Data>>() {

    override fun isForViewType(items: List<Data>, position: Int): Boolean {
        if (items.isEmpty() || position > items.size) {
            return false
        }
        return items[position] is OneTouchPurchaseWowSignupNudgeVO
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = OneTouchPurchaseWowSignupNudgeView(parent.context)
        return VH(view)
    }

    override fun onBindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        if (items.isEmpty() || items.size < position) {
            return
        }
        (items[position] as? OneTouchPurchaseWowSignupNudgeVO)?.let { item ->
            (holder.itemView as? OneTouchPurchaseWowSignupNudgeView)?.let {
                bindData(it, item)
                // The log is sent on every bind, so a row that is rebound, such as one scrolled
                // back into view, is logged again.
                CheckoutLogInteractor.sendDataLog(item)
            }
        }
    }

    fun bindData(view: OneTouchPurchaseWowSignupNudgeView, item: OneTouchPurchaseWowSignupNudgeVO) {
        // Posts the check box to the event bus scoped to the hosting activity
        val checkListener = View.OnClickListener {
            // item.checkBox and activity are read when the click happens, not at bind time. If
            // either is null, the click posts nothing.
            item.checkBox?.let { checkBox ->
                activity?.let { hostActivity ->
                    LiveDataBus.getInstance()
                        .with(OneTouchPurchaseEvent::class.java, hostActivity.hashCode())
                        .requestWowSignupNudgeCheckBox()
                        .postValue(checkBox)
                }
            }
        }
        // The listener is built anew on each bind, so it always refers to the item most recently
        // bound to this view.
        view.setData(item, checkListener)
    }

    /**
     * VH takes a plain View. onBindViewHolder casts itemView back to the nudge view and skips
     * binding if that cast fails.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}

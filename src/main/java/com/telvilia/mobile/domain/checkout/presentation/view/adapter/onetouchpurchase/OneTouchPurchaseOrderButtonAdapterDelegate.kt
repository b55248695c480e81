/*
 * Binds the one-touch order button row, using an OneTouchPurchaseOrderActionView as the item view
 * for OneTouchPurchaseOrderItemVO positions. On bind it themes and styles the view, sets its
 * labels and installs a state listener. State changes reach the hosting activity through
 * LiveDataBus events keyed by the activity's hashCode. Completion posts either a redirect URL or
 * an order request, and slide progress posts a swipe logging event. A resetATC event on the same
 * bus restores the normal label and re-enables sliding, which stays disabled from bind until then.
 * With a null activity nothing is posted or observed, and the view only updates itself.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseOrderActionView
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

/**
 * The activity serves both as the event scope key and as the LiveData lifecycle owner.
 */
class OneTouchPurchaseOrderButtonAdapterDelegate(private val inflater: LayoutInflater, val activity: FragmentActivity?) : AdapterDelegate<List<Data>>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * The item view is built in code rather than inflated, and VH keeps no extra references,
         * so binding reaches the view through holder.itemView.
         */
        val orderActionView = OneTouchPurchaseOrderActionView(parent.context)
        return VH(orderActionView)
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        return if (items.isNotEmpty() && position <= items.size) items[position] is OneTouchPurchaseOrderItemVO else false
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.isNotEmpty() && items.size >= position) {
            val item = items[position]
            if (item is OneTouchPurchaseOrderItemVO) {
                val orderActionView = holder.itemView as? OneTouchPurchaseOrderActionView
                orderActionView?.setSlideEnabled(false)
                orderActionView?.let {
                    bindOrderView(it, item)
                }
            }
        }
    }

    /**
     * The normal label is chosen in this order: orderButtonText as a spannable, then
     * rdsNormalText, then normalText.toString(). If buildSpannableList returns null, the view
     * keeps its current text.
     */
    fun bindOrderView(orderActionView: OneTouchPurchaseOrderActionView, orderItemVO: OneTouchPurchaseOrderItemVO) {
        orderActionView.setTheme(orderItemVO.theme)
        orderActionView.applyStyle(orderItemVO.templateStyle, orderItemVO.itemStyle)
        orderActionView.initTouchHelper()
        observeResetAtc(orderActionView, orderItemVO)
        orderActionView.visibility = View.VISIBLE

        if (!orderItemVO.orderButtonText.isNullOrEmpty()) {
            SpannedUtil.buildSpannableList(orderActionView.context, orderItemVO.orderButtonText)?.let {
                orderActionView.text = it
            }
        } else if (orderItemVO.rdsNormalText != null) {
            orderActionView.rdsText = orderItemVO.rdsNormalText
        } else {
            orderActionView.text = orderItemVO.normalText.toString()
        }

        // The in-progress label prefers rdsInProgressText and otherwise falls back to
        // inProgressText.toString().
        if (orderItemVO.rdsInProgressText != null) {
            orderActionView.rdsInProgressText = orderItemVO.rdsInProgressText
        } else {
            orderActionView.inProcessText = orderItemVO.inProgressText.toString()
        }

        orderActionView.setButtomText(orderItemVO.underButtonText ?: "")

        // Sliding is disabled again after initTouchHelper, and only the resetATC observer turns it
        // back on.
        orderActionView.setSlideEnabled(false)
        orderActionView.setOnStateChangeListener(object : OneTouchPurchaseOrderActionView.OnStateChangeListener {
            // Returning to idle resets the drawn slide progress to zero.
            override fun onIdle() {
                orderActionView.updateSlideProgress(0.0f)
            }

            // The view first switches to the in-progress label. It then posts exactly one event:
            // the redirect URL when one exists, otherwise the whole item as an order request.
            override fun onComplete() {
                if (orderItemVO.rdsInProgressText != null) {
                    orderActionView.rdsText = orderItemVO.rdsInProgressText
                } else {
                    orderActionView.text = orderItemVO.inProgressText.toString()
                }
                // Events are scoped to the hosting activity instance
                if (orderItemVO.redirectUrl != null) {
                    activity?.let {
                        LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, it.hashCode())
                                .handleSchemeUrl().postValue(orderItemVO.redirectUrl)
                    }
                } else {
                    activity?.let {
                        LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, it.hashCode())
                                .requestOrder().postValue(orderItemVO)
                    }
                }
            }

            // Only the first logging model is posted, and it is posted on each progress callback,
            // so one swipe can post it several times. Because postValue is used, LiveData may
            // deliver only the latest of several rapid posts.
            override fun onInProgress(state: Float) {
                orderItemVO.loggings?.firstOrNull()?.let { eventModel ->
                    activity?.let {
                        LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, it.hashCode())
                                .logSwipeEvent().postValue(eventModel)
                    }
                }
                orderActionView.updateSlideProgress(state)
            }
        })
    }

    /**
     * The observer is bound to the activity's lifecycle, so it receives resetATC only while the
     * activity is at least started. On each event it repeats bind's touch-helper setup and label
     * precedence, then enables sliding.
     */
    fun observeResetAtc(orderActionView: OneTouchPurchaseOrderActionView, orderItemVO: OneTouchPurchaseOrderItemVO) {
        activity?.let { owner ->
            LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, owner.hashCode())
                    .resetATC().observe(owner, Observer<Boolean> {
                        orderActionView.initTouchHelper()
                        if (!orderItemVO.orderButtonText.isNullOrEmpty()) {
                            SpannedUtil.buildSpannableList(orderActionView.context, orderItemVO.orderButtonText)?.let {
                                orderActionView.text = it
                            }
                        } else if (orderItemVO.rdsNormalText != null) {
                            orderActionView.rdsText = orderItemVO.rdsNormalText
                        } else {
                            orderActionView.text = orderItemVO.normalText.toString()
                        }

                        orderActionView.setSlideEnabled(true)
                    })
        }
    }
}

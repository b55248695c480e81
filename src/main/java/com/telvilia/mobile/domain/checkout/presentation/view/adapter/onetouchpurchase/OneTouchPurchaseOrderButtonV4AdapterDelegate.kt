/*
 * Shows the slide-to-order button as one row in a checkout RecyclerView. createViewHolder wraps a
 * new OneTouchPurchaseOrderActionV4View, and bindViewHolder hands matching items to bindData,
 * which sets the theme, labels, slide progress and a state listener. When a slide completes, the
 * listener posts either the redirect URL or an order request on a LiveDataBus channel keyed by the
 * activity's hashCode. A resetATC event on that same channel runs refreshAtcState, which restores
 * the normal label and is the only place in this delegate that turns touch back on.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemV4VO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseOrderActionV4View
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

/**
 * Handles only OneTouchPurchaseOrderItemV4VO rows; when activity is null, no bus events are posted
 * or observed, so the slide has no effect beyond the view itself.
 */
class OneTouchPurchaseOrderButtonV4AdapterDelegate(
    private val inflater: LayoutInflater,
    val activity: FragmentActivity?
) : AdapterDelegate<List<Data>>() {

    /**
     * The view is built in code from the parent's context, and VH only holds it.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val orderActionView: OneTouchPurchaseOrderActionV4View = OneTouchPurchaseOrderActionV4View(parent.context)

        return VH(orderActionView)
    }

    /**
     * Uses the activity as lifecycle owner, so the observer stops with the activity; the hashCode
     * key matches the one the posting calls below use.
     */
    private fun observeResetAtc(
        orderActionView: OneTouchPurchaseOrderActionV4View,
        orderItemVO: OneTouchPurchaseOrderItemV4VO,
    ) {
        activity?.let {
            LiveDataBus.getInstance()
                .of(OneTouchPurchaseEvent::class.java, it.hashCode())
                .resetATC()
                .observe(it) { _ ->
                    refreshAtcState(orderActionView, orderItemVO)
                }
        }
    }


    /**
     * Binding leaves the button visible but untouchable; it becomes usable only after a resetATC
     * event reaches refreshAtcState.
     */
    fun bindData(
        orderActionView: OneTouchPurchaseOrderActionV4View,
        orderItemVO: OneTouchPurchaseOrderItemV4VO
    ) {
        orderActionView.setTheme(orderItemVO.theme)
        orderActionView.applyStyle(orderItemVO.templateStyle, orderItemVO.itemStyle)

        // A missing ratio counts as 1f, for example a full slide.
        orderActionView.updateSlideProgress(orderItemVO.slideCompletionRatio ?: 1f)

        observeResetAtc(orderActionView, orderItemVO)

        orderActionView.visibility = (View.VISIBLE)
        // The label is chosen in this order: a non-empty orderButtonText rendered as spans, then
        // rdsNormalText, then normalText.
        if (orderItemVO.orderButtonText.isNullOrEmpty()) {
            if (orderItemVO.rdsNormalText != null) {
                orderActionView.setRdsText(orderItemVO.rdsNormalText!!)
            } else {
                orderActionView.setText("${orderItemVO.normalText}")
            }
        } else {
            val list = SpannedUtil.buildSpannableList(
                orderActionView.context,
                orderItemVO.orderButtonText
            )
            // If no span list can be built, the view keeps whatever label it already had.
            if (list != null) {
                orderActionView.setText(list)
            }
        }

        // The in-progress label follows the same preference: the rds variant first, then plain
        // inProgressText.
        if (orderItemVO.rdsInProgressText != null) {
            orderActionView.setRdsInProgressText(orderItemVO.rdsInProgressText!!)
        } else {
            orderActionView.setInProcessText("${orderItemVO.inProgressText}")
        }
        orderActionView.setEnableHapticFeedback(orderItemVO.enableHapticFeedback)

        orderActionView.setBottomText(orderItemVO.underButtonText ?: "")
        orderActionView.setTouchEnabled(false)

        // Holds only the request and redirect fields, built once per bind, and is what onComplete
        // posts as the order request.
        val orderRequestVO = OneTouchPurchaseOrderItemVO(
            rdsText = orderItemVO.rdsNormalText,
            rdsInProgressText = orderItemVO.rdsInProgressText,
            orderRequestUrl = orderItemVO.orderRequestUrl,
            orderRequestData = orderItemVO.orderRequestData,
            wowSignupUrl = orderItemVO.wowSignupUrl,
            reLandingRequestUrl = orderItemVO.reLandingRequestUrl,
            redirectUrl = orderItemVO.redirectUrl
        )

        orderActionView.setOnStateChangeListener(object :
            OneTouchPurchaseOrderActionV4View.OnStateChangeListener {
            // On each progress callback, it posts the first logging entry when the list and that
            // entry are non-null, then clips the foreground to the completion fraction.
            override fun onInProgress(completion: Float) {
                orderItemVO.loggings?.run {
                    this.get(0)?.let {
                        activity?.let {
                            LiveDataBus.getInstance()
                                .of(OneTouchPurchaseEvent::class.java, it.hashCode())
                                .logSwipeEvent()
                                .postValue(this.get(0))
                        }
                    }
                }
                orderActionView.applyForegroundClip(completion)
            }

            // First it switches the label to the in-progress text, then it sends exactly one of
            // the two bus events.
            override fun onComplete() {
                if (orderItemVO.rdsInProgressText != null) {
                    orderActionView.setRdsText(orderItemVO.rdsInProgressText!!)
                } else {
                    orderActionView.setText("${orderItemVO.inProgressText}")
                }

                /**
                 * redirectUrl이 존재하는 경우 상품 구매가 아닌 url에 따른 동작 수행
                 */
                if (orderItemVO.redirectUrl != null) {
                    activity?.let {
                        LiveDataBus.getInstance()
                            .of(OneTouchPurchaseEvent::class.java, it.hashCode())
                            .handleSchemeUrl()
                            .postValue(orderItemVO.redirectUrl)
                    }
                } else {
                    activity?.let {
                        LiveDataBus.getInstance()
                            .of(OneTouchPurchaseEvent::class.java, it.hashCode())
                            .requestOrder()
                            .postValue(orderRequestVO)
                    }
                }

                // enableHapticFeedback is nullable, so only an explicit true vibrates.
                if (orderItemVO.enableHapticFeedback == true) {
                    vibrate(orderActionView.context)
                }
            }

            // Returning to idle clears the foreground clip to 0f, so no swipe fill stays on
            // screen.
            override fun onIdle() {
                orderActionView.applyForegroundClip(0f)
            }

        }
        )
        orderActionView.setSlideButtonPadding(
            orderItemVO.slideButtonPadding
        )

        orderActionView.setExtraEndTouchArea(orderItemVO.extraEndTouchArea)
    }

    /**
     * Matches a row when the item at position is the V4 order button type.
     */
    override fun isForViewType(items: List<Data>, position: Int): Boolean {
        return if (items.isNotEmpty() && position <= items.size) {
            (items[position] is OneTouchPurchaseOrderItemV4VO)
        } else false
    }

    /**
     * Payloads are ignored, so every bind re-runs bindData in full; a holder whose view is not the
     * expected type is skipped without error.
     */
    override fun bindViewHolder(
        items: List<Data>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        if (items.isEmpty() || items.size < position) {
            return
        }
        val orderItemVO = items[position] as? OneTouchPurchaseOrderItemV4VO
        orderItemVO?.let {
            var orderActionView = holder.itemView as? OneTouchPurchaseOrderActionV4View
            orderActionView?.let {
                // Touch is turned off before rebinding, so a recycled view cannot be slid while
                // its new data is applied.
                orderActionView.setTouchEnabled(false)
                bindData(orderActionView, orderItemVO)
            }
        }
    }

    class VH(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Repeats bindData's progress and label logic, then re-enables touch, so it should stay in
         * step with bindData when labels change.
         */
        private fun OneTouchPurchaseOrderButtonV4AdapterDelegate.refreshAtcState(
            orderActionView: OneTouchPurchaseOrderActionV4View,
            orderItemVO: OneTouchPurchaseOrderItemV4VO,
        ) {
            orderActionView.updateSlideProgress(orderItemVO.slideCompletionRatio ?: 1f)

            if (orderItemVO.orderButtonText.isNullOrEmpty()) {
                if (orderItemVO.rdsNormalText != null) {
                    orderActionView.setRdsText(orderItemVO.rdsNormalText!!)
                } else {
                    orderActionView.setText("${orderItemVO.normalText}")
                }
            } else {
                val list = SpannedUtil.buildSpannableList(
                    orderActionView.context,
                    orderItemVO.orderButtonText
                )
                if (list != null) {
                    orderActionView.setText(list)
                }
            }

            orderActionView.setTouchEnabled(true)
        }
    }

    /**
     * Picks the vibration API by SDK: from S it uses VibratorManager's default vibrator, from O a
     * VibrationEffect one-shot at default amplitude, and below O the deprecated duration call. A
     * null context does nothing, and the default duration is 100 ms.
     */
    private fun vibrate(context: Context?, durationMs: Long = 100) {
        if (context == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(durationMs)
            }
        }
    }
}

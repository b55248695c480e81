/*
 * A countdown widget that shows the time left on a promotion as hours, minutes and seconds, driven
 * by a shared Chronometer. bind stores the chronometer, listener and timer info, then renders once
 * at once. Each onTick then recomputes the time left from the current clock and the info's
 * createTime, instead of decrementing a counter. The view subscribes to the chronometer when
 * attached or made visible and unsubscribes when detached or hidden, so ticks only arrive while it
 * can be seen. At or past zero it shows "0" and notifies the CountDownListener.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailPopupTimerBinding
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class TimerView@JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr), ChronometerSubscriber {

    /**
     * Passing this view as the parent makes the inflated layout children of this LinearLayout.
     */
    private val binding = ProductDetailPopupTimerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Compared against SystemClockProvider.currentTimeMillis in getLeftTime, so it must come from
     * the same clock; it stays 0 until bind receives non-null info.
     */
    private var startTime = 0L
    private var promotionTimerInfo: PromotionTimerInfoVO? = null
    private var countDownListener: CountDownListener? = null
    private var chronometer: Chronometer? = null

    /**
     * Shows only the units from the largest nonzero one down, without zero padding: 0h 5m 7s hides
     * the hour text and first separator and shows "5", ":", "7".
     */
    private fun updateDisplay(hours: Int, minutes: Int, seconds: Int) {
        binding.run {
            timerComponent.isVisible = true
            tvTimeSplitHour.text = ":"
            tvTimeSplitMinute.text = ":"

            when {
                // Once hours is positive, minutes and seconds stay visible even when they are
                // zero, such as "1:0:0".
                hours > 0 -> {
                    tvTimeSplitHour.isVisible = true
                    tvTimeSplitMinute.isVisible = true
                    hourText.isVisible = true
                    minuteText.isVisible = true
                    secondText.isVisible = true

                    hourText.text = hours.toString()
                    minuteText.text = minutes.toString()
                    secondText.text = seconds.toString()
                }
                minutes > 0 -> {
                    tvTimeSplitHour.isVisible = false
                    tvTimeSplitMinute.isVisible = true
                    hourText.isVisible = false
                    minuteText.isVisible = true
                    secondText.isVisible = true

                    minuteText.text = minutes.toString()
                    secondText.text = seconds.toString()
                }
                seconds > 0 -> {
                    tvTimeSplitHour.isVisible = false
                    tvTimeSplitMinute.isVisible = false
                    hourText.isVisible = false
                    minuteText.isVisible = false
                    secondText.isVisible = true

                    secondText.text = seconds.toString()
                }
                else -> {
                    tvTimeSplitHour.isVisible = false
                    tvTimeSplitMinute.isVisible = false
                    hourText.isVisible = false
                    minuteText.isVisible = false
                    secondText.isVisible = true

                    secondText.text = "0"
                }
            }
        }
    }

    private fun subscribeToChronometer() {
        // A no-op until bind has supplied a chronometer.
        chronometer?.subscribe(this)
    }

    private fun unsubscribeFromChronometer() {
        chronometer?.unsubscribe(this)
    }

    // Countdown length minus the time elapsed since the timer info was created
    private fun getLeftTime() = (SystemClockProvider.currentTimeMillis() - startTime).let {
        // Missing info counts as a zero-length countdown. For example, a 60000 ms countdown
        // created 15000 ms ago leaves 45000 ms.
        val countdownMillis = promotionTimerInfo?.countdownMillis ?: 0L
        countdownMillis - it
    }

    private fun setByRules(leftMillis: Long) {
        if (leftMillis <= 0) {
            updateDisplay(0, 0, 0)
            // Fires on every render that sees zero or less, so it repeats on each tick after
            // expiry while subscribed, and also runs from bind if the promotion has already
            // expired.
            countDownListener?.onCountDownFinish()
        } else {
            // Integer division drops the sub-second part, so 45999 ms is shown as 45 seconds.
            DateUtil.toDateVO(leftMillis / 1000).also {
                updateDisplay(it.hours, it.minutes, it.seconds)
            }
        }
    }

    override fun onTick() {
        setByRules(getLeftTime())
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This can also be called for an ancestor's visibility change, so hiding a parent stops
        // the ticks too.
        if (visibility == View.VISIBLE) {
            subscribeToChronometer()
        } else {
            unsubscribeFromChronometer()
        }
    }

    /**
     * Stores the chronometer and listener but does not subscribe itself; subscription relies on
     * the attach and visibility callbacks.
     */
    fun bind(
        info: PromotionTimerInfoVO?,
        suffix: List<TextAttributeVO>?,
        chronometer: Chronometer?,
        countDownListener: CountDownListener?
    ) {
        this.chronometer = chronometer
        this.countDownListener = countDownListener

        if(info == null) {
            setGone()
        } else {
            setVisible()
            promotionTimerInfo = info
            startTime = info.createTime

            if(suffix != null) {
                binding.suffixTitle.isVisible = true
                renderRichTextWithFlag(binding.suffixTitle, suffix)
            } else {
                binding.suffixTitle.isVisible = false
            }

            // Renders straight away so the correct time shows before the first tick arrives.
            setByRules(getLeftTime())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeToChronometer()
    }

    override fun onDetachedFromWindow() {
        // Unsubscribes before the detach runs, so the chronometer holds no reference to a detached
        // view.
        unsubscribeFromChronometer()
        super.onDetachedFromWindow()
    }

    interface CountDownListener {
        fun onCountDownFinish()
    }
}

/*
 * Renders a countdown as hours, minutes and seconds, and calls a listener once it reaches zero.
 * bind stores the timer data, chronometer and listener, subscribes to the chronometer and draws
 * the first value at once. Each onTick then recomputes the remaining time and redraws it. The
 * subscription follows the view's life: it is added on attach and when the view becomes visible.
 * It is removed on detach, when the view is hidden and when the countdown finishes.
 */
package com.telvilia.mobile.commonui.widget.countdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.dto.product.TextVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.util.toRoundedSeconds
import com.telvilia.mobile.commonui.databinding.CountdownTimeViewBinding
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.time.Duration

class TimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChronometerSubscriber {

    interface CountDownListener {
        fun onCountDownFinish()
    }

    /**
     * This state is set by bind and read on every tick. promotionInfo is not cleared when bind
     * gets null data.
     */
    private var chronometer: Chronometer? = null
    private var countDownListener: CountDownListener? = null
    private var promotionInfo: PromotionTimerInfoVO? = null

    private val binding: CountdownTimeViewBinding = CountdownTimeViewBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        data: PromotionTimerInfoVO?,
        displayInfo: List<TextVO>?,
        chronometer: Chronometer?,
        listener: CountDownListener?
    ) {
        this.chronometer = chronometer
        countDownListener = listener
        // Null data hides the view and returns from bind. The chronometer and listener were
        // already replaced above, but no subscription is made.
        data ?: setGone().also { return }
        setVisible()
        promotionInfo = data

        if (displayInfo != null) {
            binding.suffixTitle.visibility = VISIBLE
            binding.suffixTitle.renderRichTextWithFlag(displayInfo)
        } else {
            binding.suffixTitle.visibility = GONE
        }

        // Subscribes before the first draw, so a time already at zero is unsubscribed straight
        // away in setByRules.
        subscribe()
        setByRules(getRemainTime())
    }

    private fun getRemainTime(): Duration {
        // With no timer data the time is zero, which takes the finish path.
        val rawTime = promotionInfo?.evalRemainingTime() ?: Duration.ZERO
        return rawTime.toRoundedSeconds()
    }

    private fun setByRules(remainTime: Duration) {
        // Zero or below shows 0, notifies the listener and drops the subscription. If attach or
        // visibility subscribes again later, the next tick finishes and notifies again.
        if (remainTime <= Duration.ZERO) {
            updateDisplay(0, 0, 0)
            countDownListener?.onCountDownFinish()
            unsubscribe()
            return
        }
        // Splits into whole hours, then minutes and seconds under 60; for example, 3725 s gives 1,
        // 2 and 5.
        remainTime.toComponents { hour, min, sec, _ ->
            updateDisplay(hour, min, sec)
        }
    }

    /**
     * Numbers are shown without padding: 1 h 0 min 5 s reads 1:0:5, 65 s reads 1:5 and 9 s reads
     * 9. The separators are set on every call.
     */
    private fun updateDisplay(hour: Long, min: Int, sec: Int) {
        binding.timerComponent.visibility = VISIBLE
        binding.tvTimeSplitHour.text = ":"
        binding.tvTimeSplitMinute.text = ":"

        // The largest non-zero unit picks the branch. Lower units are shown even when zero, while
        // higher zero units and their separators are hidden.
        when {
            hour > 0 -> {
                binding.tvTimeSplitHour.visibility = VISIBLE
                binding.tvTimeSplitMinute.visibility = VISIBLE
                binding.hourText.visibility = VISIBLE
                binding.minuteText.visibility = VISIBLE
                binding.secondText.visibility = VISIBLE
                binding.hourText.text = hour.toString()
                binding.minuteText.text = min.toString()
                binding.secondText.text = sec.toString()
            }
            min > 0 -> {
                binding.tvTimeSplitHour.visibility = GONE
                binding.tvTimeSplitMinute.visibility = VISIBLE
                binding.hourText.visibility = GONE
                binding.minuteText.visibility = VISIBLE
                binding.secondText.visibility = VISIBLE
                binding.minuteText.text = min.toString()
                binding.secondText.text = sec.toString()
            }
            sec > 0 -> {
                binding.tvTimeSplitHour.visibility = GONE
                binding.tvTimeSplitMinute.visibility = GONE
                binding.hourText.visibility = GONE
                binding.minuteText.visibility = GONE
                binding.secondText.visibility = VISIBLE
                binding.secondText.text = sec.toString()
            }
            else -> {
                binding.tvTimeSplitHour.visibility = GONE
                binding.tvTimeSplitMinute.visibility = GONE
                binding.hourText.visibility = GONE
                binding.minuteText.visibility = GONE
                binding.secondText.visibility = VISIBLE
                binding.secondText.text = "0"
            }
        }
    }

    private fun unsubscribe() {
        chronometer?.unsubscribe(this)
    }

    private fun subscribe() {
        chronometer?.subscribe(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribing again on attach lets a reattached view resume ticking.
        subscribe()
    }

    override fun onDetachedFromWindow() {
        // Unsubscribes before the base detach, so a detached view gets no ticks.
        unsubscribe()
        super.onDetachedFromWindow()
    }

    override fun onTick() {
        val remainTime = getRemainTime()
        setByRules(remainTime)
    }

    /**
     * Android also calls this when an ancestor's visibility changes, and visibility is that of
     * changedView. Hiding a parent therefore stops the ticks, and showing it again resumes them.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            unsubscribe()
        } else {
            subscribe()
        }
    }
}

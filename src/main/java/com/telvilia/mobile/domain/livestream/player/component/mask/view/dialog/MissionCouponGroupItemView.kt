/*
 * A list item view that shows one special coupon group tied to a mission. It shows the mission's
 * status tag, texts and a countdown, then adds one SpecialCouponGroupItemViewV2 row for each
 * coupon. bindSpecialCouponGroup is the entry point: it fills the views through updateMission and
 * registers an attach listener. That listener starts a one-second CountDownTimer only while the
 * view is attached, the mission is PROCESSING and its finish time is still ahead, and cancels the
 * timer on detach. When a countdown finishes, the block given to setTimerBlock runs.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.CustomMissionCouponGroupViewBinding
import com.telvilia.mobile.domain.livestream.player.model.Mission
import com.telvilia.mobile.domain.livestream.player.model.SpecialCouponGroup
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.setGone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class MissionCouponGroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated into this view itself, on first access of binding.
     */
    val binding: CustomMissionCouponGroupViewBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        CustomMissionCouponGroupViewBinding.inflate(inflater, viewGroup).also { inflated ->
            // Hands the new binding to this view if it also accepts bindings
            (this as? (CustomMissionCouponGroupViewBinding) -> Unit)?.invoke(inflated)
        }
    }
    /**
     * Holds the running countdown, if any; every start path cancels the previous one first, so at
     * most one timer keeps updating the time text.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Runs when a countdown reaches its end; while null, finishing does nothing beyond the timer's
     * own stop.
     */
    private var timerBlock: (() -> Unit)? = null

    init {
        // Touching root forces the inflation during construction, so the child views exist before
        // any bind call uses them.
        binding.root
    }

    companion object {
        const val TAG = "MissionCouponGroupItemView"
    }

    fun setTimerBlock(block: () -> Unit) {
        timerBlock = block
    }

    private val minuteSecondFormat = SimpleDateFormat("mm분 ss초")
    /**
     * The GMT zone makes a Date built from a bare millisecond duration format as elapsed hours
     * rather than as a local clock time.
     */
    private val hourMinuteSecondFormat = SimpleDateFormat("HH시간 mm분 ss초").apply {
        timeZone = TimeZone.getTimeZone("GMT+00:00")
    }

    /**
     * Only called from the attach listener, with a duration already checked to be positive.
     */
    private fun startCountdownTimer(millisInFuture: Long) {
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The pattern is chosen from the starting duration, not the remaining one. For
                // example, a 90-minute start (5,400,000 ms ≥ 3,600,000) keeps the hour pattern all
                // the way down, and its first tick at 5,399,000 ms shows 01, 29, 59.
                val formattedTime = if (millisInFuture >= 60 * 60 * 1000) hourMinuteSecondFormat.format(Date(millisUntilFinished))
                else minuteSecondFormat.format(Date(millisUntilFinished))
                binding.missionCouponGroupItemTime.text = resources.getString(R.string.mission_coupon_end_time_prefix, formattedTime)
            }

            override fun onFinish() {
                // Lets the owner react to the mission deadline, for example by reloading the
                // group.
                timerBlock?.invoke()
                countDownTimer?.cancel()
            }
        }

        countDownTimer?.start()
    }

    private fun updateMission(mission: Mission) {
        // Stops a countdown from an earlier bind so it cannot keep writing into this recycled
        // view; a new one starts only on the next attach.
        countDownTimer?.cancel()
        binding.run {
            missionCouponGroupItemTag.text = mission.statusText
            missionCouponGroupItemDesc.text = mission.missionBaseInfoText
            missionCouponGroupItemTarget.text = mission.missionResultText
        }

        // Any other status string leaves the countdown visibility and tag colours as they were
        // from the previous bind.
        when (mission.status) {
            "PROCESSING" -> {
                // Hidden when the finish time is now or already past, e.g. a deadline 5 seconds
                // ago gives a negative difference and hides the group.
                binding.countdownTimeGroup.setVisible(mission.scheduleFinishTime - System.currentTimeMillis() > 0)
                val color = ColorStateList.valueOf(WidgetUtil.parseColor("#ff6500"))
                binding.missionCouponGroupItemTag.run {
                    setSolidColor(color)
                    setBorderColor(color)
                }
            }
            "SUCCESS" -> {
                binding.countdownTimeGroup.setGone()
                val color = ColorStateList.valueOf(WidgetUtil.parseColor("#00af00"))
                binding.missionCouponGroupItemTag.run {
                    setSolidColor(color)
                    setBorderColor(color)
                }
            }
            "FAIL" -> {
                binding.countdownTimeGroup.setGone()
                val color = ColorStateList.valueOf(WidgetUtil.parseColor("#e12705"))
                binding.missionCouponGroupItemTag.run {
                    setSolidColor(color)
                    setBorderColor(color)
                }
            }
        }
    }

    fun bindSpecialCouponGroup(
        specialCouponGroup: SpecialCouponGroup,
        available: Boolean?,
        callbackV2: SpecialCouponGroupItemViewV2.Callback
    ) {
        // The timer starts on an attach that happens after this call; if the view is already
        // attached, nothing starts until it is detached and attached again.
        this.addOnAttachStateChangeListener(object : OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                countDownTimer?.cancel()
                specialCouponGroup.extra?.mission?.let {
                    if(it.status == "PROCESSING") {
                        val millisInFuture =
                            (it.scheduleFinishTime - System.currentTimeMillis()).takeIf { time -> time > 0 }
                        startCountdownTimer(millisInFuture?: return)
                    }
                }
            }
            override fun onViewDetachedFromWindow(v: View) {
                countDownTimer?.cancel()
            }
        })
        // Clears coupon rows from an earlier bind so rebinding replaces them instead of appending.
        binding.missionCouponGroupItemCouponContainer.removeAllViews()
        specialCouponGroup.extra?.mission?.let {
            updateMission(it)
        }
        // A null coupon list leaves the container empty.
        specialCouponGroup.coupons?.forEach { coupon ->
            SpecialCouponGroupItemViewV2(context).apply {
                layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
                this@MissionCouponGroupItemView.binding.missionCouponGroupItemCouponContainer.addView(this)
                // The row is added to the container before it is bound; the extra data and
                // availability flag are passed through unchanged.
                bindCoupon(coupon, specialCouponGroup.extra, true, available, callbackV2)
            }
        }
    }
}

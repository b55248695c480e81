/*
 * MVP layout that renders a lightning deal. setCountDownTime drives a CountDownTimerUtil that
 * ticks every 1000 ms. Each tick writes the formatted remaining time into the countdown text and
 * stores the remaining millis back into the timer. When the countdown finishes, the finish
 * delegate hides the view. setProgressBar shows the percentage labels and animates the bar from
 * its current value, switching to the complete drawable from 89 upward.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpLightningDealVO
import com.telvilia.mobile.domain.sdp.common.util.CountDownTimerUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewLightningDealBinding
import com.telvilia.mobile.domain.sdp.interstellar.presenter.LightningDealPresenter
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp

class LightningDealView(context: Context):
    MvpLinearLayout<LightingDealInterface, LightningDealPresenter>(context), LightingDealInterface {

    public override fun createPresenter(): LightningDealPresenter {
        // The presenter is keyed by the context's hash code.
        return LightningDealPresenter(context.hashCode())
    }

    private val binding = SdpViewLightningDealBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Shared by setCountDownTime and the tick callback. It is null until the first countdown and
     * reused after that.
     */
    private var countDownTimer: CountDownTimerUtil? = null

    override fun setBackgroundColor(colorCode: String) {
        // Any parse failure, such as an unknown color format, falls back to white.
        val color = try {
            Color.parseColor(colorCode)
        } catch (e: Exception) {
            Color.parseColor("#ffffff")
        }
        binding.container.setBackgroundColor(color)
    }

    override fun setCountDownTime(lightningDeal: SdpLightningDealVO) {
        // release runs before the null check, so it is called on the existing timer even when no
        // countdown time arrives.
        countDownTimer?.release()

        // Without a countdown time, the prefix and countdown text stay as they were.
        val countDownTime = lightningDeal.countDownTime ?: return

        binding.prefix.text = SpannedUtil.toSpanned(lightningDeal.prefix)
        binding.prefix.visibility = View.VISIBLE

        val createdAt = lightningDeal.createTime
        var elapsedTime = 0L

        // A reused timer subtracts the time passed since the deal data was created
        countDownTimer = if (countDownTimer == null) {
            // First countdown: elapsedTime stays 0, so the timer gets the full countDownTime.
            CountDownTimerUtil.create()
        } else {
            // Example: countDownTime 60000 and createTime 15000 ms earlier on the elapsedRealtime
            // clock give a timer of 45000 ms. This relies on createTime using that same clock.
            elapsedTime = SystemClock.elapsedRealtime() - createdAt
            countDownTimer
        }

        // Remaining time, a 1000 ms interval and both delegates are set before restart, so the
        // restarted timer uses the new values.
        countDownTimer
            ?.setMillisInFuture(countDownTime - elapsedTime)
            ?.setInterval(1000L)
            ?.setTickDelegate { millisUntilFinished: Long -> updateCountDownText(millisUntilFinished, lightningDeal.countDownText) }
            ?.setFinishDelegate {
                hideDeal(lightningDeal)
            }
            ?.restart()
    }

    private fun updateCountDownText(millisUntilFinished: Long, countDownText : List<TextAttributeVO>?) {
        // Saves the remaining time into the timer on each tick.
        countDownTimer?.setMillisInFuture(millisUntilFinished)

        // Under one full second left (for example 999 ms, which gives 0), the last shown text is
        // kept.
        if (millisUntilFinished / 1000 == 0L) {
            return
        }

        val leftTime = formatRemainingTime(millisUntilFinished)
        if (!countDownText.isNullOrEmpty()) {
            // Overwrites the first attribute's text in place, so the deal's own list is changed
            // and the styling of the other entries is kept.
            countDownText[0].text = leftTime
            binding.countDown.text = SpannedUtil.toSpanned(countDownText)
        } else {
            binding.countDown.text = leftTime
        }
    }

    override fun setProgressBar(lightningDeal: SdpLightningDealVO) {
        if (lightningDeal.showSalesProgress) {
            binding.percentage.text = SpannedUtil.toSpanned(lightningDeal.percentage)
            binding.percentage2.text = SpannedUtil.toSpanned(lightningDeal.percentage)
            // Example: progress 88 uses the regular drawable, and 89 or more uses the complete
            // style.
            if (lightningDeal.progress >= 89) {
                binding.progressBar.progressDrawable = WidgetUtil.getDrawable(context.resources, R.drawable.progress_bar_complete_style, null)
            } else {
                binding.progressBar.progressDrawable = WidgetUtil.getDrawable(context.resources, R.drawable.progress_bar_style, null)
            }
            binding.progressBarLayout.visibility = View.VISIBLE
            animateProgress(binding.progressBar, lightningDeal.progress)
        } else {
            binding.progressBarLayout.visibility = View.GONE
        }
    }

    /**
     * Maps the boolean only to VISIBLE or GONE, never INVISIBLE.
     */
    override fun setVisibility(visible: Boolean) {
        if (visible) {
            super.setVisibility(View.VISIBLE)
        } else {
            super.setVisibility(View.GONE)
        }
    }

    override fun applyCompactLayout() {
        // Compact sizes in dp: container height 50 and a 90 by 6 bar. Only percentage stays
        // visible; percentage2 is hidden.
        binding.container.layoutParams.height = Dp.toPx(this, 50)
        binding.progressBar.layoutParams.width = Dp.toPx(this, 90)
        binding.progressBar.layoutParams.height = Dp.toPx(this, 6)
        binding.percentage.visibility = View.VISIBLE
        binding.percentage2.visibility = View.GONE
    }

    /**
     * The deal argument is unused; the whole view is hidden.
     */
    override fun hideDeal(lightningDeal: SdpLightningDealVO) {
        visibility = GONE
    }

    /**
     * Drops the millis below one second. It prints hours, minutes and seconds as two-digit values
     * joined by colons, e.g. hours 1, minutes 2, seconds 3 give "01:02:03". It adds the day count
     * and day unit in front only when days are above 0.
     */
    private fun formatRemainingTime(leftTime: Long): String {
        val dateText = DateUtil.fromSeconds(leftTime / 1000)
        var leftTimeText = StringBuilder()

        if (dateText.getDays() > 0) {
            leftTimeText.append(dateText.getDays().toString() + context.getString(R.string.sdp_timer_day_unit))
        }

        leftTimeText.append(String.format("%02d:", dateText.getHours()))
        leftTimeText.append(String.format("%02d:", dateText.getMinutes()))
        leftTimeText.append(String.format("%02d", dateText.getSeconds()))

        return leftTimeText.toString()
    }

    /**
     * max is fixed at 100, so progress acts as a percentage. The animation runs for 500 ms from
     * the bar's current value, e.g. 40 to 75.
     */
    private fun animateProgress(progressBar: ProgressBar, progress: Int) {
        val currentProgress = progressBar.progress
        progressBar.max = 100
        val animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, progress)
        animator.interpolator = FastOutSlowInInterpolator()
        animator.duration = 500L
        animator.start()
    }
}

/*
 * Renders a text-style countdown with an optional animated sales-progress bar: a day count with
 * the suffix title while at least one day remains, else an HH:MM:SS clock. Each updateTicks call
 * converts the remaining milliseconds to a DateVO, sets visibility for the mode first and then
 * writes the formatted text into the matching view. bindStyle fills the icon and titles after the
 * base binding, and setProgressBar shows the percentage row only when the DTO requests sales
 * progress.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTimeCountDownWowTextBinding
import com.telvilia.mobile.domain.sdp.dto.TimeCountDownBannerDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.date.DateVO
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

class TimeCountDownWowTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseTimeCountDown(context, attrs, defStyleAttr) {

    private val binding = ProductDetailViewTimeCountDownWowTextBinding.inflate(LayoutInflater.from(context), this)

    override fun updateTicks(millis: Long) {
        // Keeps the base class's timer helper, when present, at the latest remaining time.
        countDownTimerUtil?.startMillis = millis

        // Truncates to whole seconds before conversion, e.g. 3599999 ms becomes 3599 s.
        val remainTime = DateUtil.toDateVO(millis / 1000)

        updateVisibility(remainTime.days > 0)

        val remainingTimeText = formatRemainingTime(remainTime)
        // Uses the same days > 0 test as updateVisibility above, so the text goes to the view just
        // made visible.
        if (remainTime.days > 0) {
            binding.discountDay.text = remainingTimeText
        } else {
            binding.timeHMS.text = remainingTimeText
        }
    }

    override fun bindStyle(data: TimeCountDownBannerDTO) {
        super.bindStyle(data)

        ProductDetailUtil.loadImage(binding.prefixIcon, data.prefixIcon, null)

        SdpTextUtil.setPlainText(binding.prefixTitle, data.prefixTitle)

        SdpTextUtil.setPlainText(binding.suffixTitle, data.suffixTitle)
    }

    override fun setProgressBar(data: TimeCountDownBannerDTO) {
        if (data.showSalesProgress) {
            SdpTextUtil.setPlainText(binding.percentage, data.percentageTitle)

            binding.progressBar.progressDrawable = WidgetUtil.getDrawableCompat(context.resources, R.drawable.progress_bar_time_count_down_style, null)

            binding.percentageLayout.setVisible()

            animateProgress(binding.progressBar, data.progress)
        } else {
            binding.percentageLayout.setGone()
        }
    }

    /**
     * Day mode yields a space, the count and the day-unit string (days 4 gives a space, 4 and the
     * unit); otherwise hours 0, minutes 45, seconds 2 yields 00:45:02.
     */
    private fun formatRemainingTime(remainTime: DateVO): String {
        val remainingTime = StringBuilder()
        if (remainTime.days > 0) {
            remainingTime.append(" " + remainTime.days + context.getString(R.string.sdp_timer_day_unit))
        } else {
            remainingTime.append(String.format("%02d:", remainTime.hours))
            remainingTime.append(String.format("%02d:", remainTime.minutes))
            remainingTime.append(String.format("%02d", remainTime.seconds))
        }

        return remainingTime.toString()
    }

    /**
     * Starts from the bar's current progress, so a repeated bind animates from the previous value;
     * max 100 is set before start so progress reads as a percentage, clamped by ProgressBar to 0
     * through 100.
     */
    private fun animateProgress(progressBar: ProgressBar, progress: Int) {
        val progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress)
        progressBar.max = 100
        progressAnimator.interpolator = FastOutSlowInInterpolator()
        progressAnimator.duration = 500
        progressAnimator.start()
    }

    private fun updateVisibility(isDdSupport: Boolean) {
        if (isDdSupport) {
            binding.discountDay.setVisible()
            binding.suffixTitle.setVisible()
            // In day mode the clock is hidden with setInvisible instead of setGone, unlike the day
            // view and suffix title in the clock branch.
            binding.timeHMS.setInvisible()
        } else {
            binding.discountDay.setGone()
            binding.suffixTitle.setGone()
            binding.timeHMS.setVisible()
        }
    }
}

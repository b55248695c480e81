/*
 * Renders a countdown block with separate hour, minute and second fields, a day-count mode and an
 * optional animated sales-progress bar. The isLargeFontScale result is read once at construction
 * into isFontScaling, and that flag chooses between two sets of title and day views in bindStyle
 * and getDiscountDay. Each updateTicks call converts the remaining milliseconds to a DateVO,
 * writes either the day text or the three padded fields, then switches the layout with
 * updateDayLayout. setProgressBar shows the percentage row only when the DTO asks for sales
 * progress.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTimeCountDownWowBlockBinding
import com.telvilia.mobile.domain.sdp.dto.TimeCountDownBannerDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class TimeCountDownWowBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): BaseTimeCountDown(context, attrs, defStyleAttr) {

    private val binding = ProductDetailViewTimeCountDownWowBlockBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Fixed for the view's lifetime; a font-scale change after construction is not picked up by
     * this instance.
     */
    private val isFontScaling: Boolean

    init {
        isFontScaling = FontScaleInfoProvider.Companion.isLargeFontScale(context)
    }

    override fun updateTicks(millis: Long) {
        countDownTimerUtil?.startMillis = millis

        // Truncates to whole seconds before conversion, e.g. 59999 ms becomes 59 s.
        val dto = DateUtil.toDateVO(millis / 1000)

        if (dto.days > 0) {
            // Writes to whichever day view getDiscountDay picks for the font mode; days 2 gives a
            // space, 2 and the day-unit string.
            getDiscountDay().text = " ${dto.days}${context.getString(R.string.sdp_timer_day_unit)}"
        } else {
            // Each field is padded to at least two digits, so 7 hours shows as 07.
            binding.timeHour.text = String.format("%02d", dto.hours)
            binding.timeMinute.text = String.format("%02d", dto.minutes)
            binding.timeSecond.text = String.format("%02d", dto.seconds)
        }

        updateDayLayout(dto.days > 0)
    }

    override fun bindStyle(data: TimeCountDownBannerDTO) {
        super.bindStyle(data)

        with(binding) {
            // In large-font mode the titles go to the New views and the regular ones are hidden;
            // the else branch does the reverse.
            if (isFontScaling) {
                with (wowMessageLayout) {
                    // Lets the message row grow with larger text; reassigning layoutParams makes
                    // the view apply the changed height, and minimumHeight below keeps it from
                    // shrinking under that dimension.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = layoutParams

                    minimumHeight = resources.getDimensionPixelSize(R.dimen.sdp_atf_time_count_down_time_wow_height)
                }

                SdpTextUtil.setPlainText(prefixTitleNew, data.prefixTitle)

                SdpTextUtil.setPlainText(suffixTitleNew, data.suffixTitle)

                prefixTitle.setGone()
                suffixTitle.setGone()
            } else {
                SdpTextUtil.setPlainText(prefixTitle, data.prefixTitle)

                SdpTextUtil.setPlainText(suffixTitle, data.suffixTitle)

                prefixTitleNew.setGone()
                suffixTitleNew.setGone()
            }
        }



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
    private fun animateProgress(progressBar: ProgressBar, progress: Int) {
        // Starts from the bar's current progress rather than zero, so a rebind animates from the
        // old value to the new one.
        val progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress)
        // Set before start so the animated values read as a percentage of 100; ProgressBar clamps
        // values outside 0 to 100.
        progressBar.max = 100
        progressAnimator.interpolator = FastOutSlowInInterpolator()
        progressAnimator.duration = 500
        progressAnimator.start()
    }

    /**
     * Returns discountDayNew in large-font mode and discountDay otherwise, so text writes and
     * visibility changes hit the same view.
     */
    private fun getDiscountDay(): TextView = if (isFontScaling) binding.discountDayNew else binding.discountDay

    private fun updateDayLayout(isDdSupport: Boolean) {
        if (isDdSupport) {
            getDiscountDay().setVisible()
            binding.suffixTitle.setVisible()
            binding.timeHMSLayout.setGone()
        } else {
            getDiscountDay().setGone()
            binding.suffixTitle.setGone()
            binding.timeHMSLayout.setVisible()
        }
    }
}

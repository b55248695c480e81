/*
 * Renders a discount countdown made of prefix and suffix rich text around either a day label or
 * hour, minute and second cells. applyStyle pushes colors, text size, font weight and titles from
 * a CountDownInfoItemDTO onto the inflated views. updateTicks receives the remaining milliseconds,
 * converts them to whole seconds, builds a DateVO and redraws according to CountDownStyle. It
 * shows either a single largest-unit label, or a day label or zero-padded digit cells.
 * setHmsVisible picks which of the day label and the digit group is shown, and both paths share
 * the one binding.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewDiscountTimeCountDownBinding
import com.telvilia.mobile.domain.sdp.dto.CountDownInfoItemDTO
import com.telvilia.mobile.domain.sdp.dto.CountDownInfoItemDTO.CountDownStyle
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.date.DateVO
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class TimeCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TimeCountDown(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout directly, and every other method
     * reads its child views from this binding.
     */
    private val binding = ProductDetailViewDiscountTimeCountDownBinding.inflate(LayoutInflater.from(context), this)

    private fun applyTextStyle(countDownTextColor: String?, countDownTextSize: Float?, fontWeight: String?) {
        // The early return applies only when all three are null; otherwise each non-null value is
        // applied on its own, and a null one leaves that attribute as the layout set it.
        if (countDownTextColor == null && countDownTextSize == null && fontWeight == null) return

        countDownTextColor?.let {
            binding.timeHour.setTextColor(WidgetUtil.parseColor(it))
            binding.timeMinute.setTextColor(WidgetUtil.parseColor(it))
            binding.timeSecond.setTextColor(WidgetUtil.parseColor(it))
            binding.discountDay.setTextColor(WidgetUtil.parseColor(it))
        }

        countDownTextSize?.let { size ->
            binding.timeHour.textSize = size
            binding.timeMinute.textSize = size
            binding.timeSecond.textSize = size
            binding.discountDay.textSize = size
        }

        fontWeight?.let {
            // Only the exact string "BOLD" gives bold; any other non-null value, such as "bold",
            // sets all four texts to normal.
            if (it == "BOLD") {
                binding.timeHour.setTypeface(null, Typeface.BOLD)
                binding.timeMinute.setTypeface(null, Typeface.BOLD)
                binding.timeSecond.setTypeface(null, Typeface.BOLD)
                binding.discountDay.setTypeface(null, Typeface.BOLD)
            } else {
                binding.timeHour.setTypeface(null, Typeface.NORMAL)
                binding.timeMinute.setTypeface(null, Typeface.NORMAL)
                binding.timeSecond.setTypeface(null, Typeface.NORMAL)
                binding.discountDay.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * Days take precedence: with 2 days left only the day label is rewritten, and the hidden digit
     * cells keep their last text. Otherwise 5 h 7 m 3 s shows as "05", "07" and "03".
     */
    private fun updateDigits(dateVO: DateVO) {
        val days = dateVO.getDays()
        if (days > 0) {
            binding.discountDay.text = "${dateVO.getDays()}${context.getString(R.string.sdp_timer_days_unit)}"
        } else {
            binding.timeHour.text = String.format("%02d", dateVO.getHours())
            binding.timeMinute.text = String.format("%02d", dateVO.getMinutes())
            binding.timeSecond.text = String.format("%02d", dateVO.getSeconds())
        }
        setHmsVisible(days > 0)
    }

    /**
     * Shows only the largest non-zero unit, so 0 days, 0 hours, 12 minutes and 40 seconds gives
     * "12" plus the minute unit; when all units are zero it shows 0 seconds.
     */
    private fun updateSingleUnit(dateVO: DateVO) {
        val days = dateVO.getDays()
        if (days > 0) {
            binding.discountDay.text = "${dateVO.getDays()}${context.getString(R.string.sdp_timer_days_unit)}"
        } else {
            val hours = dateVO.getHours()
            if (hours > 0) {
                binding.discountDay.text = "${dateVO.getHours()}${context.getString(R.string.sdp_common_time_short_unit_hour)}"
            } else {
                val minutes = dateVO.getMinutes()
                if (minutes > 0) {
                    binding.discountDay.text = "${dateVO.getMinutes()}${context.getString(R.string.sdp_common_time_short_unit_minute)}"
                } else {
                    binding.discountDay.text = "${dateVO.getSeconds()}${context.getString(R.string.sdp_common_time_short_unit_second)}"
                }
            }
        }
        // Always true here, because the discountDay label carries every single-unit value,
        // including hours, minutes and seconds.
        setHmsVisible(true)
    }

    /**
     * True shows the day label and hides the digit group; false does the reverse, and the suffix
     * title stays visible either way.
     */
    private fun setHmsVisible(isDay: Boolean) {
        if (isDay) {
            binding.discountDay.setVisible()
            binding.suffixTitle.setVisible()
            binding.timeHMSLayout.setGone()
        } else {
            binding.discountDay.setGone()
            binding.suffixTitle.setVisible()
            binding.timeHMSLayout.setVisible()
        }
    }

    /**
     * Null leaves the cells untouched. Otherwise each cell is set to wrap its content before
     * coloring, and a cell without layout params skips the resize but still gets the color.
     */
    private fun setTicksBackgroundColor(bgColor: String?) {
        if (bgColor == null) return
        binding.timeHour.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.timeHour.layoutParams = it
        }
        binding.timeMinute.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.timeMinute.layoutParams = it
        }
        binding.timeSecond.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.timeSecond.layoutParams = it
        }
        binding.timeHour.setBackgroundColor(WidgetUtil.parseColor(bgColor))
        binding.timeMinute.setBackgroundColor(WidgetUtil.parseColor(bgColor))
        binding.timeSecond.setBackgroundColor(WidgetUtil.parseColor(bgColor))
    }

    /**
     * Colors only the two separators, between hour and minute and between minute and second.
     */
    private fun setTimeSymbolColor(symbolColor: String?) {
        if (symbolColor == null) return
        binding.timeSymbolHour.setTextColor(WidgetUtil.parseColor(symbolColor))
        binding.timeSymbolMinute.setTextColor(WidgetUtil.parseColor(symbolColor))
    }

    override fun applyStyle(data: CountDownInfoItemDTO) {
        // The base class styling runs first, then this view's own fields.
        super.applyStyle(data)
        binding.prefixTitle.renderRichTextWithFlag(data.prefixTitle)
        binding.suffixTitle.renderRichTextWithFlag(data.suffixTitle)
        setTicksBackgroundColor(data.countDownBackgroundColor)
        applyTextStyle(data.countDownTextColor, data.countDownTextSize, data.countDownTextFontWeight)
        setTimeSymbolColor(data.countDownTimeSymbolColor)
    }

    override fun updateTicks(millisUntilFinished: Long, countDownStyle: CountDownStyle?) {
        // Stores the current remaining time on the timer helper, if one exists, before redrawing.
        countDownTimerUtil?.setStartMillis(millisUntilFinished)
        // Integer division drops the sub-second part, so 3,999 ms becomes 3 s.
        val dateTimeVO = DateUtil.toDateVO(millisUntilFinished / 1000)
        // Any other style, including null, uses the digit layout.
        if (countDownStyle == CountDownStyle.COUNT_DOWN_WITHOUT_TIMER) {
            updateSingleUnit(dateTimeVO!!)
        } else {
            updateDigits(dateTimeVO!!)
        }
    }
}

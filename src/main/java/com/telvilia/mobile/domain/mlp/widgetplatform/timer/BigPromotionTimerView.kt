/*
 * Renders a promotion countdown as six digit boxes, two each for hours, minutes and seconds, with
 * separators and labels styled from a PromotionTimerEntity. bindEntity stores the entity and
 * applies padding, colors and the box background. onTick is driven from outside; it recomputes the
 * remaining time from the entity's createTime and countdownMillis against
 * SystemClock.elapsedRealtime, then writes the digits. Ticks do nothing until an entity is bound
 * and stop once the countdown reaches zero.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.timer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.PromotionTimerEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.databinding.BigPromotionTimerComponentBinding
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels

class BigPromotionTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Last bound entity, read by onTick. Binding null makes later ticks return early.
     */
    private var entity: PromotionTimerEntity? = null
    /**
     * Set to true when the remaining time reaches zero. Nothing in this class sets it back, so the
     * digits stay at 00:00:00.
     */
    private var finished = false

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val binding = BigPromotionTimerComponentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Without a border this returns the drawable resource. With a border it builds a rounded
     * GradientDrawable: the fill comes from itemColor, and the stroke width and corner radius are
     * border dp values converted to pixels.
     */
    private fun createBackground(itemColor: String?, border: BorderVO?): Drawable? {

        if (border == null) {
            return ContextCompat.getDrawable(context, R.drawable.big_promotion_timer_bg)
        }

        val backgroundColor =
            WidgetUtil.parseColorOrDefault(itemColor, R.color.big_promotion_timer_item_bg)
        val borderColor = WidgetUtil.parseColorOrDefault(border.color, Color.TRANSPARENT)
        val borderWidth = Dp.toPixels(border.width, rootView?.context)
        val borderRadius = Dp.toFloatPixels(border.radius, rootView?.context).toFloat()

        val bg = GradientDrawable().apply {
            cornerRadius = borderRadius
            setColor(backgroundColor)
            setStroke(borderWidth, borderColor)
        }

        return bg
    }

    /**
     * Splits each value into tens and ones digits. For example, 24 hours gives "2" and "4", and 7
     * minutes gives "0" and "7". A value of 100 or more would put several digits in the first box.
     */
    private fun setCountdownDigits(hours: Int, minutes: Int, seconds: Int) {
        binding.firstHourText.text = (hours / 10).toString()
        binding.secondHourText.text = (hours % 10).toString()
        binding.firstMinuteText.text = (minutes / 10).toString()
        binding.secondMinuteText.text = (minutes % 10).toString()
        binding.firstSecondText.text = (seconds / 10).toString()
        binding.secondSecondText.text = (seconds % 10).toString()
    }

    fun bindEntity(item: PromotionTimerEntity?) {
        entity = item
        val e = entity ?: return

        val style = e.style
        // Without a style, padding is reset to zero so a recycled view does not keep the previous
        // entity's spacing.
        if (style != null) {
            setPadding(
                dpToPixels(style.leftSpace, context),
                dpToPixels(style.topSpace, context),
                dpToPixels(style.rightSpace, context),
                dpToPixels(style.bottomSpace, context),
            )
        } else {
            setPadding(0, 0, 0, 0)
        }

        // Foreground colors the separators and labels, and timeTextColor colors the digits. Each
        // color is parsed with its own default.
        val textColor = WidgetUtil.parseColorOrDefault(e.foreground, Color.WHITE)
        val bgColor = WidgetUtil.parseColorOrDefault(e.background, WIDGET_DEFAULT_COLOR)
        val boxTextColor = WidgetUtil.parseColorOrDefault(e.timeTextColor, BIG_PROMOTION_DEFAULT_TIME_TEXT_COLOR)

        setBackgroundColor(bgColor)

        // Foreground is passed as the box fill color, and the same Drawable instance is set on all
        // six boxes.
        val digitBackground = createBackground(e.foreground, e.border)
        binding.firstHourText.background = digitBackground
        binding.firstHourText.setTextColor(boxTextColor)
        binding.secondHourText.background = digitBackground
        binding.secondHourText.setTextColor(boxTextColor)
        binding.firstMinuteText.background = digitBackground
        binding.firstMinuteText.setTextColor(boxTextColor)
        binding.secondMinuteText.background = digitBackground
        binding.secondMinuteText.setTextColor(boxTextColor)
        binding.firstSecondText.background = digitBackground
        binding.firstSecondText.setTextColor(boxTextColor)
        binding.secondSecondText.background = digitBackground
        binding.secondSecondText.setTextColor(boxTextColor)

        binding.hourMiddleText.setTextColor(textColor)
        binding.minuteMiddleText.setTextColor(textColor)
        binding.hourDesc.setTextColor(textColor)
        binding.minuteDesc.setTextColor(textColor)
        binding.secondDesc.setTextColor(textColor)
    }

    fun onTick() {
        if (finished) return
        val e = entity ?: return
        // createTime must be on the elapsedRealtime clock. Example: countdownMillis 3,600,000,
        // createTime 10,000 and now 1,810,000 give 1,800,000 ms passed and 1,800,000 ms remaining,
        // so 1,800 seconds go to toDateVO.
        val passedTimeMillis = SystemClock.elapsedRealtime() - e.createTime
        // A null countdownMillis counts as zero, so the timer finishes on the first tick.
        val remainTimeMillis = (e.countdownMillis ?: 0L) - passedTimeMillis
        when {
            remainTimeMillis <= 0L -> {
                finished = true
                setCountdownDigits(0, 0, 0)
            }

            // less than one day
            remainTimeMillis < 86400000L -> {
                val remainTime = DateUtil.toDateVO(remainTimeMillis / 1000)
                setCountdownDigits(remainTime.hours, remainTime.minutes, remainTime.seconds)
            }

            else -> {
                // A remaining time of a day or more is shown capped at 24:00:00.
                setCountdownDigits(24, 0, 0)
            }
        }
    }

    companion object {
        /**
         * Fallbacks for the widget background and the digit text color.
         */
        private const val WIDGET_DEFAULT_COLOR = 0xFFDB0058.toInt()
        private const val BIG_PROMOTION_DEFAULT_TIME_TEXT_COLOR = 0xFFDB0058.toInt()
    }
}

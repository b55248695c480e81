/*
 * Renders a countdown as separate day, hour, minute and second labels inside an inflated layout.
 * setTimer chooses between a three-label form (hours, minutes, seconds) for durations under one
 * day and a four-label form that also shows the day label and its separator. The color setters
 * tint the separators, the label backgrounds and the label text independently of the timer values,
 * so they can be called before or after the timer is set.
 */
package com.telvilia.mobile.commonui.promotionheader.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.databinding.CommonViewSimplePromotionTimerBinding
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/**
 * These split the duration with toComponents into days, hours, minutes, seconds and nanoseconds,
 * so each value is the remainder within its unit: 1 day 2 h 3 m 4 s gives hours 2, minutes 3,
 * seconds 4.
 */
private val Duration.hoursComponent: Int get() = toComponents { _, hours, _, _, _ -> hours }
private val Duration.minutesComponent: Int get() = toComponents { _, _, minutes, _, _ -> minutes }
private val Duration.secondsComponent: Int get() = toComponents { _, _, _, seconds, _ -> seconds }
private val Duration.nanosecondsComponent: Int get() = toComponents { _, _, _, _, nanoseconds -> nanoseconds }

class SimplePromotionTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout as children of this
     * ConstraintLayout.
     */
    private val binding = CommonViewSimplePromotionTimerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Pads to at least two digits, so 5 becomes "05" while 123 stays "123"; it accepts both the
     * Int components and the Long whole hours.
     */
    private fun TextView.setTwoDigitText(number: Number) {
        text = "%02d".format(number)
    }

    /**
     * Turns the day label and its separator back on, because set3LabelTimer may have hidden them.
     * Trace for 26 h 5 m 9 s: days is 1 and hours wraps to 2, giving "1" + unit, "02", "05", "09".
     */
    fun set4LabelTimer(duration: Duration, dayUnitString: String) {
        binding.labelDays.setVisible()
        binding.separatorBeforeHours.setVisible()

        val days = duration.inWholeDays
        val hours = duration.hoursComponent
        val mins = duration.minutesComponent
        val secs = duration.secondsComponent
        val nanos = duration.nanosecondsComponent

        binding.labelDays.text = "${days}${dayUnitString}"
        binding.labelHours.setTwoDigitText(hours)
        binding.labelMinutes.setTwoDigitText(mins)
        binding.labelSeconds.setTwoDigitText(secs)

    }

    fun setTimer(duration: Duration, dayUnitString: String) {
        // Exactly one day is not less than 1.days, so it takes the four-label path and shows "1" +
        // unit, "00", "00", "00".
        if (duration < 1.days) {
            set3LabelTimer(duration)
        } else {
            set4LabelTimer(duration, dayUnitString)
        }
    }

    /**
     * Hours here are whole hours, not wrapped at 24; through setTimer they stay at 23 or below.
     * Example: 3 h 7 m 2 s shows "03", "07", "02".
     */
    fun set3LabelTimer(duration: Duration) {
        binding.labelDays.setGone()
        binding.separatorBeforeHours.setGone()

        val hours = duration.inWholeHours
        val mins = duration.minutesComponent
        val secs = duration.secondsComponent
        val nanos = duration.nanosecondsComponent

        binding.labelHours.setTwoDigitText(hours)
        binding.labelMinutes.setTwoDigitText(mins)
        binding.labelSeconds.setTwoDigitText(secs)

    }

    /**
     * Also colors separatorBeforeHours while it is hidden, so the color is already in place when
     * the four-label form shows it.
     */
    fun setSeparatorColor(separatorColor: String) {
        val color = ColorStateList.valueOf(separatorColor.parseColorOrDefault())
        binding.separatorBeforeHours.setTextColor(color)
        binding.separatorBeforeMinutes.setTextColor(color)
        binding.separatorBeforeSeconds.setTextColor(color)
    }

    /**
     * Tints each label's background rather than replacing it.
     */
    fun setTimerBackgroundColor(backgroundColor: String) {
        val color = ColorStateList.valueOf(backgroundColor.parseColorOrDefault())
        binding.labelDays.backgroundTintList = color
        binding.labelHours.backgroundTintList = color
        binding.labelMinutes.backgroundTintList = color
        binding.labelSeconds.backgroundTintList = color
    }

    fun setTimerTextColor(textColor: String) {
        val color = ColorStateList.valueOf(textColor.parseColorOrDefault())
        binding.labelDays.setTextColor(color)
        binding.labelHours.setTextColor(color)
        binding.labelMinutes.setTextColor(color)
        binding.labelSeconds.setTextColor(color)
    }
}

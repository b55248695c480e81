/*
 * Shows a horizontal hours, minutes and seconds readout, inflated from its binding, with each
 * value written as at least two digits.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvilia.mobile.commonui.databinding.ViewBusinessPromotionSimpleTimerComponentBinding

class BusinessPromotionSimpleTimerComponentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Init blocks and property initializers run in declaration order, so orientation and gravity
     * are set before the layout is inflated into this view.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private val binding = ViewBusinessPromotionSimpleTimerComponentBinding.inflate(LayoutInflater.from(context), this)

    fun setTime(hour: Int, minute: Int, second: Int) {
        // padStart only pads, so 7 becomes "07" while 123 stays "123".
        binding.hourText.text = hour.toString().padStart(2, '0')
        binding.minuteText.text = minute.toString().padStart(2, '0')
        binding.secondText.text = second.toString().padStart(2, '0')
    }
}

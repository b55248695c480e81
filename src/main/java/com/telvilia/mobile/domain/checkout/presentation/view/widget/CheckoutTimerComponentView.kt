/*
 * Shows a countdown as three zero-padded hour, minute and second fields, inflated into a
 * horizontal, vertically centred row.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.checkout.databinding.ViewCheckoutTimerComponentBinding

class CheckoutTimerComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Property initializers and init blocks run in declaration order, so orientation and gravity
     * are set before the children are inflated.
     */
    private val binding = ViewCheckoutTimerComponentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each value is padded to at least two digits, so 5 becomes "05" while 123 stays "123".
     */
    fun setTime(hours: Int, minutes: Int, seconds: Int) {
        binding.hourText.text = hours.toString().padStart(2, '0')
        binding.minuteText.text = minutes.toString().padStart(2, '0')
        binding.secondText.text = seconds.toString().padStart(2, '0')
    }
}

/*
 * The thank-you panel inflates its own layout and only lets a caller attach a listener to its
 * close button.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonViewAdfeedbackThanksBinding

class AdFeedbackThanks @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    private val binding = AdvertisingCommonViewAdfeedbackThanksBinding.bind(LayoutInflater.from(context).inflate(R.layout.advertising_common_view_adfeedback_thanks, this, true))
    /**
     * Setting a listener replaces any earlier one on the close button; the thanks fragment uses it
     * to finish the activity.
     */
    fun setOnClickCloseListener(listener: View.OnClickListener) = binding.close.setOnClickListener(listener)
}

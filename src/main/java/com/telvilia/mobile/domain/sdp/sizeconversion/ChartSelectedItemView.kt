/*
 * A vertical, centered cell that shows a size value with a description below it, inflated from its
 * binding into itself.
 */
package com.telvilia.mobile.domain.sdp.sizeconversion

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.sdp.databinding.SdpViewSizeConversionChartSelectedItemBinding
import com.telvilia.mobile.foundation.util.view.dpToPx

class ChartSelectedItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = SdpViewSizeConversionChartSelectedItemBinding.inflate(LayoutInflater.from(context),this)

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        setPadding(dpToPx(12, context), dpToPx(6, context), dpToPx(12, context), dpToPx(6, context))
        orientation = VERTICAL
        // Starting selected makes a state-list background from ChartRowItem show its color at
        // once, and lets the column clear it like any other row.
        isSelected = true
        gravity  = Gravity.CENTER
    }

    fun bind(size: String, selectedDesc : String?) {
        binding.sizeValue.text = size
        // A null description leaves that text empty.
        binding.selectedDescription.text = selectedDesc
    }
}

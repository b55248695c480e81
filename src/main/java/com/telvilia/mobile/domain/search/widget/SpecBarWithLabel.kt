/*
 * Shows a full bar above a text label in a centred vertical column. bindLabel sets the bar colour
 * and label, and can make the label bold.
 */
package com.telvilia.mobile.domain.search.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.search.databinding.SpecBarWithLabelBinding

class SpecBarWithLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr){
    private lateinit var binding : SpecBarWithLabelBinding
    init {
        // The two-argument inflate attaches the layout directly to this view.
        binding = SpecBarWithLabelBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun bindLabel(filledColor: Int, attribute: String, isBold: Boolean){
        // The ratio is always 1f, so the bar is always fully filled and only its colour shows its
        // state.
        binding.ratingbarAttribute.setRatio(filledColor, ratio = 1f)
        binding.textviewAttribute.text = attribute

        if(isBold){
            // This keeps the current typeface family and only adds bold; nothing here turns bold
            // off again.
            binding.textviewAttribute.setTypeface(binding.textviewAttribute.getTypeface(), Typeface.BOLD)
        }
    }
}

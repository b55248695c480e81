/*
 * Stacks a bar above a text label, centered horizontally, forming one step of the scale built by
 * SpecHighlightView. setLabel paints the whole bar in one color and can make the label bold.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.specs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.search.databinding.SpecBarWithLabelBinding

class SpecBarWithLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = SpecBarWithLabelBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setLabel(color: Int, attribute: String, bold: Boolean) {
        // emptyColor keeps its white default, but because the fraction is 1 the empty part has no
        // width.
        binding.ratingBar.setValues(color, fraction = 1f)
        binding.label.text = attribute
        if (bold) binding.label.setTypeface(binding.label.typeface, Typeface.BOLD)
    }
}

/*
 * Draws a full-width row with a styled divider on each side of a rich-text label. The layout is
 * inflated into this view when it is built, and setData then copies one row object onto the two
 * dividers and the centre text.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.cart.databinding.CartHeaderDividerWithCenterTextBinding
import com.telvilia.mobile.domain.cart.dto.CartDividerWithCenterTextRow
import com.telvilia.mobile.rds.extension.parseStyle
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartDividerWithCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so its child views are attached to this
     * ConstraintLayout as soon as the view is built.
     */
    private val binding = CartHeaderDividerWithCenterTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        // These match-width, wrap-height params apply when the view is created in code with no
        // params of its own.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setData(data: CartDividerWithCenterTextRow) {
        // The same divider style is parsed once for each side. If the divider, its style or the
        // parsed result is null, that divider keeps whatever styling it already had.
        data.divider?.style?.parseStyle()?.also {
            binding.leftDivider.applyStyle(it)
        }
        data.divider?.style?.parseStyle()?.also {
            binding.rightDivider.applyStyle(it)
        }
        // The text is rendered whatever happens to the dividers above.
        binding.centerText.renderRichTextWithFlag(data.richText)
    }
}

/*
 * A ConstraintLayout that renders a group header row with a title, a rich-text subtitle, a
 * description and a stroked border layer whose color comes from a color code string. On creation
 * it sets side padding, the header background and full-width layout params. bindItem fills the
 * three texts and then updates the border, which is redrawn only when the parsed color differs
 * from the last one applied.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupHeaderOfMultiLineItem
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.setLayerStroke
import com.telvilia.mobile.domain.cart.business.limit.util.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.databinding.CartItemLimitGroupHeaderOfMultiBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartLimitExplanationGroupHeaderOfMultiItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated into this view on first access, which first happens in bindItem.
     */
    private val binding by lazy { CartItemLimitGroupHeaderOfMultiBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Last applied stroke color; because it starts transparent, a first bind that resolves to
     * transparent skips setLayerStroke entirely.
     */
    private var borderColor = Color.TRANSPARENT

    init {
        setPadding(CartLimitExplanationValue.sidePadding, 0, CartLimitExplanationValue.sidePadding, 0)
        setBackgroundResource(R.drawable.cart_item_limit_bg_header)

        // Built in code, the view has no params yet; otherwise only the width is forced to match
        // parent.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun setBorderColor(@ColorInt color: Int) {
        if (borderColor == color) return
        borderColor = color
        setLayerStroke(CartLimitExplanationValue.borderWidth, color, R.id.bg_line)
    }

    fun bindItem(data: GroupHeaderOfMultiLineItem) {
        binding.title.text = CartUtil.buildSpannableText(binding.title.context, data.title)
        binding.subtitle.renderRichTextWithFlag(data.subtitle)
        binding.description.text = CartUtil.buildSpannableText(binding.description.context, data.description)

        // A code that fails to parse falls back to transparent.
        setBorderColor(WidgetUtil.parseColorOrDefault(data.borderColorCode, Color.TRANSPARENT))
    }
}

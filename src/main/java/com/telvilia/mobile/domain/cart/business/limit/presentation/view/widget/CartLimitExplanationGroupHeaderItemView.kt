/*
 * Shows the header row of a cart-limit explanation group as a LinearLayout, filling title,
 * subtitle and border colour from a GroupHeaderItem. Init sets padding, background and size before
 * the lazily inflated children exist. Under a large font scale, bindItem lifts the title's line
 * limit and lets the row grow to its content.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupHeaderItem
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.setLayerStroke
import com.telvilia.mobile.domain.cart.business.limit.util.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.databinding.CartItemLimitGroupHeaderBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels

class CartLimitExplanationGroupHeaderItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding by lazy { CartItemLimitGroupHeaderBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Read once, so the wrapping layout below is chosen per instance, not per bind.
     */
    private val fontScaled = FontScaleInfoProvider.isLargeFontScale(context)
    private var borderColor = Color.TRANSPARENT

    init {
        setPadding(CartLimitExplanationValue.sidePadding, 0, CartLimitExplanationValue.sidePadding, 0)
        setBackgroundResource(R.drawable.cart_item_limit_bg_header)

        // The default height is fixed to the icon size, and the font-scale branch in bindItem
        // later replaces it with WRAP_CONTENT.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CartLimitExplanationValue.iconSize)
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun setBorderColor(@ColorInt color: Int) {
        if (borderColor == color) return
        borderColor = color
        setLayerStroke(CartLimitExplanationValue.borderWidth, color, R.id.bg_line)
    }

    fun bindItem(data: GroupHeaderItem) {
        // With an enlarged font the texts may wrap, so the row grows to fit its content
        if (fontScaled) {
            binding.title.setMaxLines(Integer.MAX_VALUE)

            (binding.subtitle.layoutParams as? LinearLayout.LayoutParams)?.also {
                it.marginStart = 16.dpToPixels(context)

                binding.subtitle.layoutParams = it
            }
            // With the height no longer fixed, 15dp top and 14dp bottom padding give the wrapped
            // text its vertical spacing.
            setPadding(
                CartLimitExplanationValue.sidePadding,
                15.dpToPixels(context),
                CartLimitExplanationValue.sidePadding,
                14.dpToPixels(context)
            )

            // Edits the params object that init ensured is present.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // The text is cached on the item, so binding the same item again skips rebuilding the
        // spannable text.
        if (data.cachedTitle == null) {
            data.cachedTitle = CartUtil.buildSpannableText(context, data.title)
        }
        binding.title.text = data.cachedTitle

        if (data.cachedSubtitle == null) {
            data.cachedSubtitle = CartUtil.buildSpannableText(context, data.subtitle)
        }
        binding.subtitle.text = data.cachedSubtitle

        // Colour codes that fail to parse give TRANSPARENT, and setBorderColor skips the stroke
        // update when that equals the last applied colour.
        setBorderColor(WidgetUtil.parseColorOrDefault(data.borderColorCode, Color.TRANSPARENT))
    }
}

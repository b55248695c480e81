/*
 * Shows the footer row of a cart-limit explanation group, filling title, subtitle, icon and border
 * colour from a GroupFooterItem in bindItem. The binding inflates lazily, so the child views
 * appear on the first bindItem call, after init has set padding, background and size. A large font
 * scale is read once per instance and switches the row to a wrapping layout.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupFooterItem
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.setLayerStroke
import com.telvilia.mobile.domain.cart.business.limit.util.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.databinding.CartItemLimitGroupFooterBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels

class CartLimitExplanationGroupFooterItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding by lazy { CartItemLimitGroupFooterBinding.inflate(LayoutInflater.from(context), this) }
    private val fontScaled = FontScaleInfoProvider.isLargeFontScale(context)
    /**
     * Last colour handed to setLayerStroke; because it starts at TRANSPARENT, a first bind whose
     * colour resolves to transparent makes no stroke call at all.
     */
    private var borderColor = Color.TRANSPARENT

    init {
        setPadding(CartLimitExplanationValue.sidePadding, 0, CartLimitExplanationValue.sidePadding, 0)
        setBackgroundResource(R.drawable.cart_item_limit_bg_footer)

        // Without params the row gets full width and a height equal to the icon size; existing
        // params keep their height and only get full width.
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

    fun bindItem(data: GroupFooterItem) {
        // With an enlarged font the texts may wrap, so the row grows to fit its content
        if (fontScaled) {
            // These settings are reapplied with identical values on each bind, and nothing reverts
            // them, since fontScaled is fixed for the instance.
            binding.title.setMaxLines(Integer.MAX_VALUE)

            (binding.title.layoutParams as? LayoutParams)?.also {
                // MATCH_CONSTRAINT lets the constraints size the title, and its 14dp top and
                // bottom margins frame the wrapped text.
                it.width = LayoutParams.MATCH_CONSTRAINT
                it.setMargins(0, 14.dpToPixels(context), 0, 14.dpToPixels(context))

                binding.title.layoutParams = it
            }

            // The subtitle is capped at 110dp and placed 16dp after the title's end, so the two
            // sit side by side.
            binding.subtitle.setMaxWidth(110.dpToPixels(context))

            (binding.subtitle.layoutParams as? LayoutParams)?.also {
                it.marginStart = 16.dpToPixels(context)
                it.startToEnd = binding.title.id

                binding.subtitle.layoutParams = it
            }

            (binding.icon.layoutParams as? LayoutParams)?.also {
                it.topToTop = binding.dummyView.id
                it.bottomToBottom = binding.dummyView.id

                binding.icon.layoutParams = it
            }

            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Spans are built once and cached on the item, so binding the same item again reuses them
        // instead of rebuilding.
        if (data.cachedTitle == null) {
            data.cachedTitle = CartUtil.buildSpannableText(context, data.title)
        }
        binding.title.text = data.cachedTitle

        if (data.cachedSubtitle == null) {
            data.cachedSubtitle = CartUtil.buildSpannableText(context, data.subtitle)
        }
        binding.subtitle.text = data.cachedSubtitle

        // Only a non-empty URL is loaded; a null icon, a null URL or an empty URL all show the red
        // attention drawable.
        if (data.icon?.url.isNullOrEmpty().not()) {
            data.icon?.let {
                CartUtil.bindImage(binding.icon, it)
            }
        } else {
            binding.icon.setImageResource(R.drawable.rds_ic_attention_filled_red)
        }

        setBorderColor(WidgetUtil.parseColorOrDefault(data.borderColorCode, Color.TRANSPARENT))
    }
}

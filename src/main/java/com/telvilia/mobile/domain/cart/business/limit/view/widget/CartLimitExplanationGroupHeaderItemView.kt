/*
 * Header row that opens a cart limit group. Unlike the detail and footer rows, it is a
 * FrameLayout. It gets padding, a header background and full width with a default height of
 * iconSize. bind fills the title and subtitle from spannables cached on the item and strokes the
 * border layer only when the color changes.
 */
package com.telvilia.mobile.domain.cart.business.limit.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.limit.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.business.limit.model.GroupHeaderItem
import com.telvilia.mobile.domain.cart.business.limit.util.setLayerStroke
import com.telvilia.mobile.domain.cart.databinding.CartItemLimitGroupHeaderBinding
import com.telvilia.mobile.domain.cart.util.CartUtil

class CartLimitExplanationGroupHeaderItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Not read in init, so the layout is inflated on the first bind.
     */
    private val binding by lazy { CartItemLimitGroupHeaderBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Tracks the last border color applied. An item with color 0 matches the initial value and
     * triggers no stroke.
     */
    private var borderColor: Int = 0

    init {
        val value = CartLimitExplanationValue

        // set padding
        setPadding(value.horizontalPadding, 0, value.horizontalPadding, 0)
        // set background
        setBackgroundResource(R.drawable.cart_item_limit_bg_header)
        // set layout param
        layoutParams?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        } ?: run {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, value.iconSize)
        }
    }

    fun bind(data: GroupHeaderItem) {
        // set content
        binding.title.text = data.cachedTitle ?: CartUtil.toSpannableText(data.title).apply { data.cachedTitle = this }
        binding.subtitle.text = data.cachedSubtitle ?: CartUtil.toSpannableText(data.subtitle).apply { data.cachedSubtitle = this }
        // set border
        setBorderColor(data.borderColor)
    }

    private fun setBorderColor(color: Int) {
        // An unchanged color returns early, so scrolling back to rows with the same color does no
        // extra layer work.
        if (borderColor == color) {
            return
        }
        borderColor = color
        setLayerStroke(CartLimitExplanationValue.dividerHeight, borderColor, R.id.bg_line)
    }
}

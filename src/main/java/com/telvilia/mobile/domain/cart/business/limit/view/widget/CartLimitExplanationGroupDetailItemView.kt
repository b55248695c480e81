/*
 * Row view for one detail entry of a cart limit group. Construction sets the horizontal padding,
 * the detail background and a full-width layout. bind copies an item's title, two subtitles, image
 * and border color into the inflated views. Styled text is built once per item and stored back on
 * that item, and the border layer is restyled only when the color changes.
 */
package com.telvilia.mobile.domain.cart.business.limit.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.limit.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.business.limit.model.GroupDetailItem
import com.telvilia.mobile.domain.cart.business.limit.util.setLayerStroke
import com.telvilia.mobile.domain.cart.databinding.CartItemLimitGroupDetailBinding
import com.telvilia.mobile.domain.cart.util.CartUtil

class CartLimitExplanationGroupDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Nothing in init touches binding here, so inflation waits until the first bind.
     */
    private val binding by lazy { CartItemLimitGroupDetailBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Border color last passed to setLayerStroke. Because it starts at 0, an item whose
     * borderColor is 0 gets no stroke call on its first bind.
     */
    private var borderColor: Int = 0

    init {
        val value = CartLimitExplanationValue

        // set padding
        setPadding(value.horizontalPadding, 0, value.horizontalPadding, 0)
        // set background
        setBackgroundResource(R.drawable.cart_item_limit_bg_detail)
        // set layout param
        layoutParams?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        } ?: run {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun bind(data: GroupDetailItem) {
        // set content
        binding.title.text = data.cachedTitle ?: CartUtil.toSpannableText(data.title).apply { data.cachedTitle = this }
        binding.subtitleLeft.text = data.cachedSubtitleLeft ?: CartUtil.toSpannableText(data.subtitleLeft).apply { data.cachedSubtitleLeft = this }
        binding.subtitleRight.text = data.cachedSubtitleRight ?: CartUtil.toSpannableText(data.subtitleRight).apply { data.cachedSubtitleRight = this }
        CartUtil.setImage(binding.image, data.image)
        // set border
        setBorderColor(data.borderColor)
    }

    private fun setBorderColor(color: Int) {
        // Example: binding two items that both have the same nonzero color strokes the bg_line
        // layer once, and the second call returns here.
        if (borderColor == color) {
            return
        }
        borderColor = color
        setLayerStroke(CartLimitExplanationValue.dividerHeight, borderColor, R.id.bg_line)
    }
}

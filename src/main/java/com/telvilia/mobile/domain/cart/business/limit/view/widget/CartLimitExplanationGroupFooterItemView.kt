/*
 * Footer row that closes a cart limit group. It has footer background, horizontal padding and full
 * width, and its default height is iconSize. bind shows the item's title and subtitle, converted
 * to spannables once and cached on the item. It loads the item's icon, or a built-in attention
 * drawable when no icon URL is given, and restrokes the border only when the item's color differs
 * from the one last applied.
 */
package com.telvilia.mobile.domain.cart.business.limit.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.limit.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.business.limit.model.GroupFooterItem
import com.telvilia.mobile.domain.cart.business.limit.util.setLayerStroke
import com.telvilia.mobile.domain.cart.databinding.CartItemLimitGroupFooterBinding
import com.telvilia.mobile.domain.cart.util.CartUtil

class CartLimitExplanationGroupFooterItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation is deferred to the first bind, since init never reads binding.
     */
    private val binding by lazy { CartItemLimitGroupFooterBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Remembers the applied border color. With its starting value of 0, a first item with color 0
     * leaves the layer stroke unset.
     */
    private var borderColor: Int = 0

    init {
        val value = CartLimitExplanationValue

        // set padding
        setPadding(value.horizontalPadding, 0, value.horizontalPadding, 0)
        // set background
        setBackgroundResource(R.drawable.cart_item_limit_bg_footer)
        // set layout param
        layoutParams?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        } ?: run {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, value.iconSize)
        }
    }

    fun bind(data: GroupFooterItem) {
        // set content
        binding.title.text = data.cachedTitle ?: CartUtil.toSpannableText(data.title).apply { data.cachedTitle = this }
        binding.subtitle.text = data.cachedSubtitle ?: CartUtil.toSpannableText(data.subtitle).apply { data.cachedSubtitle = this }
        // The fallback drawable covers both a missing icon and an icon whose url is null or empty;
        // only a non-empty url goes through CartUtil.setImage.
        if (data.icon == null || data.icon?.url.isNullOrEmpty()) {
            binding.icon.setImageResource(R.drawable.rds_ic_attention_filled_red)
        } else {
            CartUtil.setImage(binding.icon, data.icon)
        }
        // set border
        setBorderColor(data.borderColor)
    }

    private fun setBorderColor(color: Int) {
        // Skips restyling on a repeated color. The stroke uses dividerHeight for the bg_line
        // layer.
        if (borderColor == color) {
            return
        }
        borderColor = color
        setLayerStroke(CartLimitExplanationValue.dividerHeight, borderColor, R.id.bg_line)
    }
}

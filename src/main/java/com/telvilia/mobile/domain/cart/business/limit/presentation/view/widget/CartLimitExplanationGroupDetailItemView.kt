/*
 * Row view for one GroupDetailItem. bindData can rewire constraints for large fonts. It then fills
 * the texts from spannables cached on the item, loads the image, and sets the border stroke
 * through setLayerStroke on the bg_line layer of the background drawable set in init.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupDetailItem
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.setLayerStroke
import com.telvilia.mobile.domain.cart.business.limit.util.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.databinding.CartItemLimitGroupDetailBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.openplatform.adapter.setLabelText

class CartLimitExplanationGroupDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { CartItemLimitGroupDetailBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Read once at construction, so a font scale change takes effect only in newly created views.
     */
    private val fontScaled = FontScaleInfoProvider.isLargeFontScale(context)

    /**
     * The setter skips repeated values to avoid restyling the drawable. Because the initial value
     * 0 equals Color.TRANSPARENT, a first bind that resolves to transparent never calls
     * setLayerStroke, and the drawable keeps its own stroke.
     */
    private var borderColor: Int = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            setLayerStroke(CartLimitExplanationValue.borderWidth, value, R.id.bg_line)
        }

    init {
        setPadding(CartLimitExplanationValue.sidePadding, 0, CartLimitExplanationValue.sidePadding, 0)
        setBackgroundResource(R.drawable.cart_item_limit_bg_detail)
         // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Existing params keep their height and only
         // the width is forced to fill the parent.
         if (layoutParams == null) {
             layoutParams = ViewGroup.LayoutParams(-1, -2)
         } else {
             layoutParams.width = -1
         }
    }

    /**
     * In large-font mode, subtitleLeft gets zero width and stretches under the title up to
     * subtitleRight. subtitleRight is capped at 83dp with a 16dp start margin. The title's bottom
     * is chained to subtitleLeft with a 12dp gap, and its top margin is copied from this view's
     * own layout params. Reapplying this on every bind gives the same result.
     */
    fun bindData(data: GroupDetailItem) {
        // 큰 글자 크기 설정 대응
        if(fontScaled) {
            (binding.subtitleLeft.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.width = 0
                it.endToStart = binding.subtitleRight.id
                it.topToBottom = binding.title.id
                binding.subtitleLeft.layoutParams = it
            }
            binding.subtitleRight.maxWidth = dpToPixels(83, context)
            (binding.subtitleRight.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.marginStart = dpToPixels(16, context)
                it.startToEnd = binding.subtitleLeft.id
                binding.subtitleRight.layoutParams = it
            }
            (binding.title.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.bottomToTop = binding.subtitleLeft.id
                it.setMargins(it.marginStart, (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, it.marginEnd, dpToPixels(12, context))
                binding.title.layoutParams = it
            }
        }

        // title
        if (data.cachedTitle == null) {
            // The spannable is cached on the data object, so rebinding the same item reuses it.
            // The cache is built with the context of the first view that binds the item.
            data.cachedTitle = CartUtil.buildSpannableText(context, data.title)
        }
        binding.title.text = data.cachedTitle

        // order date
        if(data.orderDate != null) {
            // When orderDate is null the label is left untouched.
            binding.orderDate.setLabelText(SpannedUtil.joinText(data.orderDate), true)
        }

        // left subtitle
        if (data.cachedSubtitleLeft == null) {
            data.cachedSubtitleLeft = CartUtil.buildSpannableText(context, data.subtitleLeft)
        }
        binding.subtitleLeft.text = data.cachedSubtitleLeft

        // right subtitle
        if (data.cachedSubtitleRight == null) {
            data.cachedSubtitleRight = CartUtil.buildSpannableText(context, data.subtitleRight)
        }
        binding.subtitleRight.text = data.cachedSubtitleRight

        // image
        CartUtil.bindImage(binding.image, data.image)

        // border
        borderColor = WidgetUtil.parseColorOrDefault(data.borderColorCode, Color.TRANSPARENT)
    }
}

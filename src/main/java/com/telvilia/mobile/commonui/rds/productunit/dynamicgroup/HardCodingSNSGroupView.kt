/*
 * Renders the subscription row of a product unit from a DisplayItemVO: a badge image, a discount
 * rate, a promotion line and a sale-price prefix, laid out in a wrapping flexbox. bindDisplayItem
 * forwards to setSubscribeInfoLayout, which sets every child's content and visibility from the
 * same item, so one call refreshes the whole row when the view is reused.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupSnsViewHardCodingBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class HardCodingSNSGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_SALE_PRICE_PREFIX_COLOR = "#888888"
    }

    /**
     * Inflates the layout straight into this flexbox, so the child views exist from construction
     * on.
     */
    private val binding = ProductUnitGroupSnsViewHardCodingBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        alignItems = AlignItems.CENTER
        alignContent = AlignContent.CENTER
        // Children are centered and wrap onto more lines when the row is too narrow.
        flexWrap = FlexWrap.WRAP
    }
    /**
     * Each child is shown or hidden on every call, so state from a previously bound item does not
     * linger.
     */
    private fun setSubscribeInfoLayout(vo: DisplayItemVO) {
        // 구독 뱃지
        vo.subscriptionBadge?.subscriptionTextImage?.let { textImage ->
            // 사이즈 설정
            binding.subscribeSubscriptionBadge.layoutParams.apply {
                // The image's width and height are in dp and are converted to whole pixels before
                // the image is loaded.
                width = context.dpToPxRounded(textImage.width)
                height = context.dpToPxRounded(textImage.height)
            }
            ImageLoader.newRequester().load(textImage.url).into(binding.subscribeSubscriptionBadge)
        }
        // Shown whenever subscriptionBadge exists, whether or not it carried a text image to load.
        binding.subscribeSubscriptionBadge.setVisible(vo.subscriptionBadge != null)

        // 할인율
        if (vo.subscribeDiscountRate.isNullOrEmpty()) {
            binding.subscriptionDiscountRate.setVisible(false)
        } else {
            binding.subscriptionDiscountRate.text =
                SpannedUtil.buildSpannableList(context, vo.subscribeDiscountRateAttributeText).toString()
            binding.subscriptionDiscountRate.setVisible(true)
        }

        // 프로모션 텍스트
        binding.subscriptionPromotionText.setVisible(vo.subscriptionPromotion.isNullOrEmpty().not() && vo.subscribable)

        // 구독 판매가 접두어
        val hasSalePricePrefix = vo.subscribeSalesPricePrefix.isNullOrEmpty().not()
        // The prefix always uses 12sp text in the fixed grey color, whatever the item data.
        if (hasSalePricePrefix) {
            binding.subscribeSalePricePrefix.apply {
                text = vo.subscribeSalesPricePrefix
                textSize = 12f
                setTextColor(DEFAULT_SALE_PRICE_PREFIX_COLOR.parseColorOrDefault())
            }
        }
        binding.subscribeSalePricePrefix.setVisible(hasSalePricePrefix)
    }

    fun bindDisplayItem(displayItemVO: DisplayItemVO) {
        setSubscribeInfoLayout(displayItemVO)
    }
}

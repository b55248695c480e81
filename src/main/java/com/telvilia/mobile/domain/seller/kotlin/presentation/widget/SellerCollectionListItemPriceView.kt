/*
 * Renders a product price block from one PriceVO: a discount rate with a percent sign, a
 * struck-through reference price, and a main price suffixed with "~". setData is the only public
 * entry. bindSalePrice decides on the sale amount whether the block is shown at all, then
 * setChildViews runs the three binders. Each binder reads the sale, discount and original amounts
 * as Doubles, taking a missing amount as 0.0. Amounts are formatted through the Hilt-injected
 * currency provider, which must be filled before setData runs.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.i18n.currency.ECommerceCurrencyBehaviorImpl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.databinding.SellerCollectionListItemPriceLayoutBinding
import com.telvilia.mobile.domain.seller.kotlin.model.dto.PriceVO
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SellerCollectionListItemPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_SellerCollectionListItemPriceView(context, attrs, defStyleAttr) {

    private val binding =
        SellerCollectionListItemPriceLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var currencyBehaviorProvider: CurrencyBehaviorProvider

    private fun bindDiscountRate(vo: PriceVO) {
        // A rate of zero or less hides the text. For example, a rate of 15 renders "15" and "%" as
        // two spans.
        val visible = vo.discountRate > 0
        WidgetUtil.setVisibleOrGone(binding.discountRateText, visible)
        if (visible) {
            val discountRate = TextAttributeVO(vo.discountRate.toString(), "#AE0000", true, 16, true)
            val percent = TextAttributeVO("%", "#AE0000", true, 14, true)
            val value = ArrayList<TextAttributeVO?>()
            value.add(discountRate)
            value.add(percent)

            WidgetUtil.setTextOrHide(
                binding.discountRateText,
                SpannedUtil.buildSpannableList(context, value)
            )
        }
    }

    private fun bindStrikethroughPrice(vo: PriceVO) {
        // The cast requires the provider to return an ECommerceCurrencyBehaviorImpl, and any other
        // implementation throws ClassCastException here.
        val currencyBehavior: ECommerceCurrencyBehaviorImpl =
            currencyBehaviorProvider.currencyBehavior as ECommerceCurrencyBehaviorImpl

        val salePrice: Double = vo.salePriceWrapper?.amount?.toDouble() ?: 0.0
        val discountedPrice: Double = vo.discountPriceWrapper?.amount?.toDouble() ?: 0.0
        val originalPrice: Double = vo.originalPriceWrapper?.amount?.toDouble() ?: 0.0
        // The three clauses reduce to two cases: sale and discount both nonzero, or original and
        // sale both nonzero and different. For example, original 10000, sale 8000 and discount 0
        // is shown, while original 8000, sale 8000 and discount 0 is hidden.
        val visible = (salePrice != 0.0 && discountedPrice != 0.0 && originalPrice != 0.0)
            || (salePrice != 0.0 && discountedPrice != 0.0)
            || (originalPrice != 0.0 && salePrice != 0.0 && originalPrice != salePrice)
        WidgetUtil.setVisibleOrGone(binding.originalPriceText, visible)
        if (visible) {
            // Price shown struck through next to the sale price
            var priceText = when {
                originalPrice != 0.0 && salePrice != 0.0 && discountedPrice != 0.0 -> originalPrice
                salePrice == 0.0 || discountedPrice == 0.0 -> {
                    when {
                        originalPrice == 0.0 || salePrice == 0.0 -> 0.0
                        else -> originalPrice
                    }
                }
                else -> salePrice
            }
            val numberStyle = TextAttributeVO("#888888", false, 14, true)
            numberStyle.strikethrough = true

            val currencyStyle = TextAttributeVO("#888888", false, 10, true)
            currencyStyle.strikethrough = true

            val formattedAttrs = currencyBehavior.formatPriceAttributes(
                priceText,
                context.getString(R.string.format_price_unit_won_suffix),
                numberStyle,
                currencyStyle
            )

            WidgetUtil.setTextOrHide(
                binding.originalPriceText,
                if (priceText <= 0) {
                    null
                } else {
                    SpannedUtil.buildSpannableList(context, formattedAttrs)
                }
            )
        }
    }

    private fun bindSalePrice(vo: PriceVO?) {
        // A null PriceVO or a missing sale amount hides the whole view and returns before any
        // child binding, so child views keep what an earlier bind left. A sale amount of 0 still
        // counts as present.
        if (vo?.salePriceWrapper?.amount?.toDouble() == null) {
            WidgetUtil.setVisibleOrGone(this, false)
            return
        } else {
            WidgetUtil.setVisibleOrGone(this, true)
        }

        setChildViews(vo)
    }

    private fun bindRangePrice(vo: PriceVO) {
        val currencyBehavior: ECommerceCurrencyBehaviorImpl =
            currencyBehaviorProvider.currencyBehavior as ECommerceCurrencyBehaviorImpl

        val salePrice: Double = vo.salePriceWrapper?.amount?.toDouble() ?: 0.0
        val discountPrice: Double = vo.discountPriceWrapper?.amount?.toDouble() ?: 0.0
        val originalPrice: Double = vo.originalPriceWrapper?.amount?.toDouble() ?: 0.0
        // Sale 8000 and discount 7000 gives 7000. A nonzero sale with discount 0 gives the sale
        // price. With sale 0, it is the original price if discount is also 0, the discount price
        // if original and discount are both nonzero, and 0 otherwise.
        val priceText = when {
            salePrice == 0.0 || discountPrice == 0.0 -> {
                when {
                    salePrice == 0.0 -> {
                        when {
                            originalPrice != 0.0 && salePrice == 0.0 && discountPrice == 0.0 -> originalPrice
                            originalPrice == 0.0 || discountPrice == 0.0 -> 0.0
                            else -> discountPrice
                        }
                    }
                    else -> salePrice
                }
            }
            else -> discountPrice
        }

        val numberStyle = TextAttributeVO("#111111", true, 20, true)
        val currencyStyle = TextAttributeVO("#111111", false, 14, true)

        val formattedAttrs = currencyBehavior.formatPriceAttributes(
            priceText,
            context.getString(R.string.format_price_unit_won_suffix),
            numberStyle,
            currencyStyle
        )

        // The "~" goes on the first formatted part, and first() throws NoSuchElementException if
        // formatPriceAttributes returns an empty list.
        formattedAttrs.first().text = formattedAttrs.first().text + "~"

        WidgetUtil.setTextOrHide(
            binding.salePriceText,
            if (priceText <= 0) {
                null
            } else {
                SpannedUtil.buildSpannableList(context, formattedAttrs)
            }
        )
    }

    private fun setChildViews(vo: PriceVO) {
        // No binder's result feeds another: each one reads vo directly and writes its own child
        // view.
        WidgetUtil.setTextOrHide(binding.discountedDescriptionText, vo.discountedDescription)

        bindDiscountRate(vo)

        bindStrikethroughPrice(vo)

        bindRangePrice(vo)
    }

    /**
     * Delegates to bindSalePrice, which chooses visibility before any child is bound.
     */
    fun setData(vo: PriceVO?) {
        bindSalePrice(vo)
    }
}

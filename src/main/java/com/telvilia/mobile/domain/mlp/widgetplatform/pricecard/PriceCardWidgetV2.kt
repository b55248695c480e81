/*
 * Renders a price card from an MlpPriceCardEntity: a header, a price info icon, price-and-delivery
 * rich text, a sale price and a unit price. bindData applies a default style only when the entity
 * has no style, then fills each text view in turn. An MlpConfig flag chooses between a single
 * price view and an auto-break view that splits the items across two lines. The flag is read at
 * construction, to set up the two lines and their limits, and again on each bind to choose the
 * path. The unit price starts in its first view and moves to a second view after layout if its
 * text is ellipsized.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.pricecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DynamicGroupTextItem
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.PriceCardV2Binding
import com.telvilia.mobile.domain.mlp.entity.local.MlpPriceCardEntity
import com.telvilia.mobile.domain.mlp.extension.applyStyle
import com.telvilia.mobile.domain.mlp.extension.isEllipsized
import com.telvilia.mobile.domain.mlp.extension.runOnNextLayoutCompat
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetViewV3
import com.telvilia.mobile.domain.mlp.widgetplatform.common.ConfigurableSizeWidget
import com.telvilia.mobile.rds.extension.richtext.business.BusinessFlagBadgeRichTextItemVO
import com.telvilia.mobile.rds.extension.richtext.business.BusinessFlagBadgeSmallRichTextItemVO
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PriceCardWidgetV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ConfigurableSizeWidget, MlpWidgetViewV3<MlpPriceCardEntity> {

    override val view: View = this

    private val binding = PriceCardV2Binding
        .inflate(LayoutInflater.from(context), this, true)
        .apply {
            if (MlpConfig.isPriceAutoBreakEnabled()) {
                // Two lines are prepared here to match the two DynamicGroupTextItem groups built
                // in bindPriceAndDeliveryInfo.
                priceTvAutobreak.rebuildLines(2)
            }
        }

    /**
     * These are the limits passed with the two groups, one per group in order: 1 for the first
     * line and 20 for the second. The value is null when the flag is off.
     */
    private val lineLimits: List<Int?>? = if (MlpConfig.isPriceAutoBreakEnabled()) listOf(1, 20) else null

    /**
     * Padding is 12 on the left and right and 8 on the top and bottom, over a fully transparent
     * ARGB background (alpha 00).
     */
    private val defaultStyle = StyleVO().apply {
        leftSpace = 12
        rightSpace = 12
        topSpace = 8
        bottomSpace = 8
        background = "#00FFFFFF"
    }

    override fun bindData(data: MlpPriceCardEntity?, uiProvider: UIControllerProvider) {
        // The default style is applied only when the data or its style is null. Otherwise the
        // background is cleared, and the entity's own style is not applied in this method.
        if (data?.style == null) {
            this.applyStyle(defaultStyle)
        } else {
            background = null
        }
        binding.headerTv.renderRichTextWithFlag(data?.ui?.headerTextExpression)

        binding.priceInfoIcon.renderRichTextWithFlag(listOf(data?.ui?.priceInfoIcon))

        if (MlpConfig.isPriceAutoBreakEnabled()) {
            bindPriceAndDeliveryInfo(data)
        } else {
            // Full-size business flag badges are swapped for the small variant, keeping alignment,
            // baseline offset, data and id. All other items pass through unchanged.
            binding.priceTv.renderRichTextWithFlag(data?.ui?.priceAndDeliveryInfo?.map { item ->
                if (item is BusinessFlagBadgeRichTextItemVO) {
                    BusinessFlagBadgeSmallRichTextItemVO(
                        item.alignment,
                        item.baselineOffset,
                        "BUSINESS_FLAG_BADGE_SMALL",
                        item.data,
                        item.id
                    )
                } else {
                    item
                }
            })
        }

        // A null or empty expression hides the sale price view.
        data?.ui?.salePriceExpression?.takeIf { it.isNotEmpty() }?.let {
            binding.salePriceTv.text = SpannedUtil.buildSpannableList(context, it)
        } ?: binding.salePriceTv.setGone()

        // Visibility is reset on each bind, because an earlier bind may have hidden the first view
        // and shown the second one.
        binding.unitPriceTv.setVisible()
        binding.unitPriceTvSecond.setGone()

        data?.ui?.unitPriceExpression?.takeIf { it.isNotEmpty() }?.let {
            binding.unitPriceTv.text = SpannedUtil.buildSpannableList(binding.unitPriceTv.context, it)
            // The text is copied ahead of time, so the post-layout swap only toggles visibility.
            binding.unitPriceTvSecond.text = binding.unitPriceTv.text

            // When the unit price does not fit after layout, show it on the second line instead
            binding.unitPriceTv.runOnNextLayoutCompat { textView ->
                if (textView.isEllipsized()) {
                    binding.unitPriceTv.setGone()
                    binding.unitPriceTvSecond.setVisible()
                }
            }
        } ?: binding.unitPriceTv.setGone()
    }

    private fun bindPriceAndDeliveryInfo(data: MlpPriceCardEntity?) {
        binding.priceTvAutobreak.setVisible()
        binding.priceTv.setGone()

        val richTextItems = data?.ui?.priceAndDeliveryInfo?.map { item ->
            if (item is BusinessFlagBadgeRichTextItemVO) {
                BusinessFlagBadgeSmallRichTextItemVO(
                    item.alignment,
                    item.baselineOffset,
                    "BUSINESS_FLAG_BADGE_SMALL",
                    item.data,
                    item.id
                )
            } else {
                item
            }
        }

        // Here priceTv is already gone, so an empty list leaves no price text shown.
        if (richTextItems.isNullOrEmpty()) {
            binding.priceTvAutobreak.setGone()
            return
        }

        val firstLine = mutableListOf<RichTextItemVO>()
        val secondLine = mutableListOf<RichTextItemVO>()

        // 스페이싱은 1로 치지 않음
        var nonSpacingCount = 0

        for (item in richTextItems) {
            if (item.type != "RDS_SPACING") {
                nonSpacingCount++
            }
            // Trace for [A, spacing, B, spacing, C]: A makes the count 1 and goes to the first
            // line, and the spacing keeps it at 1 and also goes first. B makes the count 2, so B,
            // the next spacing and C all go to the second line.
            if (nonSpacingCount <= 1) {
                firstLine.add(item)
            } else {
                secondLine.add(item)
            }
        }

        val finalLayout = listOf(
            DynamicGroupTextItem(firstLine),
            DynamicGroupTextItem(secondLine),
        )

        binding.priceTvAutobreak.bindTextItems(finalLayout, lineLimits)
    }
}

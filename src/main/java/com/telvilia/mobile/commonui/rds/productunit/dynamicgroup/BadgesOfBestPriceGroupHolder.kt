/*
 * Binds up to three badges into one BadgesOfBestPriceView: a best price icon, a benefit text badge
 * and a shipping speed (falcon service) text. bindGroupData runs each binder on the display item.
 * Each binder either shows or hides its own badge, so a reused view drops badges that the new data
 * lacks. isDataValid treats the group as valid if any of the three flags is set. When the group
 * above is a pricing-type group, the top gap is a fixed 4dp instead of the inherited value. The
 * companion object is the factory that creates these holders.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.getBenefitText
import com.telvilia.mobile.commonui.rds.productunit.extension.getShippingSpeedBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.getShippingSpeedText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBenefitBadgeText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBestPriceIcon
import com.telvilia.mobile.commonui.rds.productunit.extension.hasShippingSpeedBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.rds.productunit.extension.isNotCashSaveBenefit
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

/**
 * 최저가 배지, 혜택 배지, 배송 서비스 배지
 */
class BadgesOfBestPriceGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) :
    LinearProductUnitGroupHolder<BadgesOfBestPriceView>(context, productUnitStyle, groupType) {
    override val topDividerSet get() = DividerSet.LARGE_6_MEDIUM_4_SMALL_4

    /**
     * Example: a holder of type PRICE_UNIT_INFO gives 4dp in pixels. A null holder has a null
     * groupType and falls to the inherited rule.
     */
    override fun getSpecialTopDivider(holder: ProductUnitGroupHolder?, vo: ProductUnitDataVO?): Int? {
        return when (holder?.groupType) {
            // 4dp is converted to pixels for the current context's density.
            RdsGroupType.PRICING, RdsGroupType.PRICE_UNIT_INFO, RdsGroupType.PRICING_UNIT_FLEXBOX -> dpToPxRounded(context, 4)
            else -> super.getSpecialTopDivider(holder, vo)
        }
    }

    private fun bindBestPriceBadge(vo: DisplayItemVO) {
        if (vo.hasBestPriceIcon) {
            // A null URL is passed as an empty string, and the badge is dimmed when the item is
            // sold out by the improved check.
            view.showBestPriceBadge(vo.bestPriceIconUrl ?: "", vo.isImprovedSoldOut)
        } else {
            view.hideBestPriceBadge()
        }
    }

    private fun bindBenefitBadge(vo: DisplayItemVO) {
        if (vo.hasBenefitBadgeText) {
            // The cash start icon is shown only when isNotCashSaveBenefit is true; dimming again
            // follows isImprovedSoldOut.
            view.showBenefitBadge(vo.getBenefitText(), vo.isNotCashSaveBenefit, vo.isImprovedSoldOut)
        } else {
            view.hideBenefitBadge()
        }
    }

    private fun bindFalconServiceBadge(vo: DisplayItemVO) {
        // The badge is shown only when the flag is set and the text is neither null nor empty;
        // every other case falls through to the hide below.
        if (vo.hasShippingSpeedBadge) {
            val shippingSpeedText = vo.getShippingSpeedText()
            if (!shippingSpeedText.isNullOrEmpty()) {
                // Dimming here follows soldOut rather than isImprovedSoldOut. A missing badge
                // color is passed as an empty string.
                view.showFalconServiceBadge(shippingSpeedText, vo.getShippingSpeedBadge()?.color ?: "", vo.soldOut)
                return
            }
        }
        view.hideFalconServiceBadge()
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // All three binders run on the same item; a null displayItem binds nothing.
        data.displayItem?.let {
            bindBestPriceBadge(it)
            bindBenefitBadge(it)
            bindFalconServiceBadge(it)
        }
    }

    override fun isDataValid(data: ProductUnitDataVO) =
        data.displayItem?.let { it.hasBestPriceIcon || it.hasBenefitBadgeText || it.hasShippingSpeedBadge } ?: false

    override fun createGroupView() = BadgesOfBestPriceView(context)

    companion object : RdsGroupHolderFactory<BadgesOfBestPriceGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) =
            BadgesOfBestPriceGroupHolder(context, productUnitStyle, groupType)
    }
}

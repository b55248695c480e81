/*
 * Decides whether the stock-remaining group applies to a product unit and binds it into a
 * BadgesOfStockRemainingView. The companion object is the factory that builds the holder.
 * isDataValid and bindGroupData both test hasStockRemainingTop on the displayItem. Binding either
 * sets the badge text, dimmed when the item is improved sold-out, or hides the badge.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.getStockRemainingTopText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasStockRemainingTop
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut

internal class BadgesOfStockRemainingGroupHolder(context: Context,
                                                 productUnitStyle: ProductUnitStyle,
                                                 groupType: RdsGroupType)
    : LinearProductUnitGroupHolder<BadgesOfStockRemainingView>(context, productUnitStyle, groupType) {
    companion object : RdsGroupHolderFactory<BadgesOfStockRemainingGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle : ProductUnitStyle, groupType : RdsGroupType): BadgesOfStockRemainingGroupHolder {
            return BadgesOfStockRemainingGroupHolder(context, productUnitStyle, groupType)
        }
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // A null displayItem counts as invalid.
        return data.displayItem?.hasStockRemainingTop() ?: false
    }

    override fun getTopDividerSet(): DividerSet? {
        return DividerSet.LARGE_6_MEDIUM_4_SMALL_4
    }

    /**
     * A null displayItem skips binding entirely, leaving the view as the previous bind left it.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        data.displayItem?.also { displayItem ->
            bindStockRemainingBadge(displayItem)
        }
    }

    private fun bindStockRemainingBadge(displayItem: DisplayItemVO) {
        // Binding repeats the check instead of relying on isDataValid. When the check fails, or
        // the text lookup returns null, the badge is hidden rather than keeping text from a
        // previous bind.
        if (displayItem.hasStockRemainingTop()) {
            displayItem.getStockRemainingTopText(context)?.also { badgeText ->
                getView().setStockRemainingText(badgeText, displayItem.isImprovedSoldOut())
            } ?: getView().hideStockRemainingBadge()
        } else {
            getView().hideStockRemainingBadge()
        }
    }

    override fun createGroupView(): BadgesOfStockRemainingView {
        return BadgesOfStockRemainingView(context)
    }
}

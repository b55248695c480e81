/*
 * Decides whether the wholesale badge group applies and binds it into a BadgesOfWholeSaleView. The
 * companion object is the factory for the holder. isDataValid requires a displayItem whose
 * hasWholesaleBadge is true. Binding passes the wholesaleBadge to the view, dimmed when the item
 * is improved sold-out, and otherwise hides the tag.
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
import com.telvilia.mobile.commonui.rds.productunit.extension.hasWholesaleBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut

internal class BadgesOfWholeSaleGroupHolder(context: Context,
                                            productUnitStyle: ProductUnitStyle,
                                            groupType: RdsGroupType)
    : LinearProductUnitGroupHolder<BadgesOfWholeSaleView>(context, productUnitStyle, groupType) {
    companion object : RdsGroupHolderFactory<BadgesOfWholeSaleGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle : ProductUnitStyle, groupType : RdsGroupType): BadgesOfWholeSaleGroupHolder {
            return BadgesOfWholeSaleGroupHolder(context, productUnitStyle, groupType)
        }
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // A null displayItem counts as invalid.
        return data.displayItem?.hasWholesaleBadge() ?: false
    }

    override fun getTopDividerSet(): DividerSet? {
        return DividerSet.LARGE_6_MEDIUM_4_SMALL_4
    }

    /**
     * A null displayItem skips both binding and hiding, so the view keeps its previous state.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        data.displayItem?.also { displayItem ->
            bindWholeSaleBadge(displayItem)
        }
    }

    private fun bindWholeSaleBadge(displayItem: DisplayItemVO) {
        if (displayItem.hasWholesaleBadge()) {
            displayItem.wholesaleBadge?.also { wholesaleBadge ->
                getView().bindWholeSaleTag(wholesaleBadge, displayItem.isImprovedSoldOut())
                // also is inline, so this return leaves bindWholeSaleBadge itself. The hide call
                // below is skipped only when hasWholesaleBadge is true and wholesaleBadge is
                // non-null. For example, true with a null wholesaleBadge falls through and hides
                // the tag.
                return
            }
        }
        // Reached when there is no wholesale badge to show, so a tag from an earlier bind is
        // cleared.
        getView().hideWholeSaleTag()
    }

    override fun createGroupView(): BadgesOfWholeSaleView {
        return BadgesOfWholeSaleView(context)
    }
}

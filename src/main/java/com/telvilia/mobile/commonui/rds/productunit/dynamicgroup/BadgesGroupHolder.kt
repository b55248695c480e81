/*
 * Group holder for a product unit's badge row, with the companion object as its factory. The group
 * is valid when the data has a multi badge, benefit badge text or a top stock-remaining flag.
 * onDataListBound records whether the unit's group list also contains the stock-remaining and cash
 * badge groups. bindGroupData then passes those two flags to the view along with the data.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.BadgesGroupView
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBenefitBadgeText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasStockRemainingTop
import com.telvilia.mobile.commonui.rds.productunit.extractMultiBadge
import com.telvilia.mobile.foundation.util.view.Dp

open class BadgesGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<BadgesGroupView>(
    context,
    productUnitStyle,
    groupType
) {

    /**
     * Both flags start false and keep the values from the last onDataListBound call, so binding
     * reflects whichever group list was bound most recently.
     */
    private var stockRemainingBadge = false
    private var cashBadge = false

    companion object : RdsGroupHolderFactory<BadgesGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = BadgesGroupHolder(
            context,
            productUnitStyle,
            groupType
        )
    }

    override fun getTopDividerSet(): DividerSet { return DividerSet.LARGE_10_MEDIUM_8_SMALL_8 }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.extractMultiBadge() != null || data.displayItem?.hasBenefitBadgeText == true || data.displayItem?.hasStockRemainingTop == true
    }

    override fun createGroupView() = BadgesGroupView(context)

    override fun bindGroupData(data: ProductUnitDataVO) {
        view.bindData(data, stockRemainingBadge, cashBadge)
    }

    override fun onDataListBound(dataGroupList: List<RdsGroupType>?) {
        super.onDataListBound(dataGroupList)
        // A null list sets both flags to false.
        stockRemainingBadge =
            dataGroupList?.contains(RdsGroupType.STOCK_REMAINING_BADGE) == true
        cashBadge = dataGroupList?.contains(RdsGroupType.CASH_BADGE) == true
    }

    override fun getSpecialTopDivider(holder: ProductUnitGroupHolder<*>?, vo: ProductUnitDataVO?): Int? {
        if (holder == null)
            return null

        // Reads this group's entry from specialTopMargin, keyed by the group type name. Only a
        // Number is used: it is truncated to Int and then converted from dp to px, so 7.9 becomes
        // 7dp. A missing or non-numeric entry yields null.
        return (vo?.displayItem?.specialTopMargin?.get(groupType.name) as? Number)?.let { Dp.dpToPx(it.toInt(), context) }
    }

}

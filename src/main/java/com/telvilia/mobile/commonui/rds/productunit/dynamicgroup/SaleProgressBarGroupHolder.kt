/*
 * Shows a sell-through progress bar as one group of a product unit. The companion factory builds
 * the holder, createGroupView supplies a SaleProgressBarView, isDataValid admits only items whose
 * displayItem carries sellThrough, and bindGroupData hands that value to the view. The top spacing
 * comes from a fixed divider set, and getSpecialTopDivider can supply a per-item value.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

open class SaleProgressBarGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<SaleProgressBarView>(context, productUnitStyle, groupType) {
    companion object : RdsGroupHolderFactory<SaleProgressBarGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): SaleProgressBarGroupHolder =SaleProgressBarGroupHolder(context, productUnitStyle, groupType)
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        view.bindSellThrough(data.displayItem?.sellThrough)
    }

    /**
     * Gives null when holder is null. Otherwise it looks up this group type's name in
     * specialTopMargin, and only a Number value counts: it is truncated to Int and converted from
     * dp to pixels, so 3.7 becomes 3 dp. A missing map, a missing key or a non-number value also
     * gives null.
     */
    override fun getSpecialTopDivider(holder: ProductUnitGroupHolder?, vo: ProductUnitDataVO?): Int? {
        if (holder == null) return null

        val specialTopMargin = vo?.displayItem?.specialTopMargin

        return (specialTopMargin?.get(groupType.name) as? Number)?.toInt()?.let { n ->
            Dp.toPixels(n, context)
        }
    }

    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_8_MEDIUM_6_SMALL_4

    override fun isDataValid(data: ProductUnitDataVO): Boolean =
        data.displayItem?.sellThrough != null

    override fun createGroupView(): SaleProgressBarView = SaleProgressBarView(context)
}

/*
 * A group holder that shows a brief price block, created through its companion factory and drawn
 * by BriefPricingGroupView. The group is valid only when pricingUnitVO exists. Binding passes it
 * to the view together with the display item.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class BriefPricingGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<BriefPricingGroupView>(context, productUnitStyle, groupType) {
    companion object : RdsGroupHolderFactory<BriefPricingGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = BriefPricingGroupHolder(context, productUnitStyle, groupType)
    }

    override fun createGroupView() = BriefPricingGroupView(context)

    override val topDividerSet: DividerSet
        get() =
            DividerSet.LARGE_4_MEDIUM_4_SMALL_4

    /**
     * A null displayItem still passes this check; in that case bindGroupData leaves the view
     * untouched.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean
    = data.pricingUnitVO != null

    override fun bindGroupData(data: ProductUnitDataVO) {
        // A null displayItem skips bindPricing entirely, so the view keeps its prior content.
        data.displayItem?.let {
            view.bindPricing(it, data.pricingUnitVO)
        }
    }
}

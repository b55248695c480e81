/*
 * Connects product unit data to a CenterPricingGroupView. The companion factory builds the holder,
 * and the group counts as valid only when the data has a pricing unit. Binding passes the display
 * item and the pricing unit straight to the view, which decides which price lines to show.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class CenterPricingGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<CenterPricingGroupView>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<CenterPricingGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = CenterPricingGroupHolder(context, productUnitStyle, groupType)
    }

    /**
     * Uses the 6/4/4 divider set, which is smaller than the 8/6/4 set the CCID group uses.
     */
    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_6_MEDIUM_4_SMALL_4

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.pricingUnitVO != null
    }

    override fun createGroupView(): CenterPricingGroupView {
        return CenterPricingGroupView(context)
    }

    /**
     * When displayItem is null nothing is called, so the view keeps whatever it showed from its
     * last bind.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        data.displayItem?.let {
            view.updatePricing(it, data.pricingUnitVO)
        }
    }
}

/*
 * A product unit group that shows pricing in a BigIconPricingView. The companion factory builds
 * the holder, and isDataValid accepts any data that has a pricingUnitVO. bindGroupData passes both
 * the display item and the pricing unit to the view, but only when a display item is present.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

internal class BigIconPricingGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<BigIconPricingView>(
    context, productUnitStyle, groupType
) {

    companion object : RdsGroupHolderFactory<BigIconPricingGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): BigIconPricingGroupHolder {
            return BigIconPricingGroupHolder(context, productUnitStyle, groupType)
        }
    }

    /**
     * Gives the fixed top spacing set used above this pricing group.
     */
    public override fun getTopDividerSet(): DividerSet? {
        return DividerSet.LARGE_10_MEDIUM_8_SMALL_8
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // Only the pricing unit is checked here, so data with pricing but no displayItem still
        // counts as valid.
        return data.pricingUnitVO != null
    }

    protected override fun createGroupView(): BigIconPricingView {
        return BigIconPricingView(context)
    }

    public override fun bindGroupData(data: ProductUnitDataVO) {
        // With a null displayItem nothing is bound, and the view keeps its earlier content even
        // though the data passed isDataValid.
        data?.displayItem?.let { view.bindDisplayItem(it, data.pricingUnitVO) }
    }
}

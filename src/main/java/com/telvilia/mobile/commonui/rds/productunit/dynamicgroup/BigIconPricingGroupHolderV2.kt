/*
 * Provides the product-unit group that shows big-icon pricing. The companion factory builds the
 * holder, and LinearProductUnitGroupHolder hosts the BigIconPricingViewImpl returned by
 * onCreateGroupView. Binding gives the view the whole data, its unwrapped displayItem and the
 * pricingUnitVO. A group counts as valid only when it has pricing.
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

/**
 * 큰 할인 정보 그룹.
 *
 * 내부에 {@link BigIconPricingViewV2} 를 배치하여 가격 정보를 노출한다.
 */
class BigIconPricingGroupHolderV2(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) :
    LinearProductUnitGroupHolder<BigIconPricingViewV2>(context, productUnitStyle, groupType) {

    override fun onCreateGroupView(): BigIconPricingViewV2 {
        return BigIconPricingViewImpl(context)
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // Without a displayItem the method returns early, so the view keeps its current content.
        val displayItemVO = data.displayItem ?: return
        // pricingUnitVO is passed as nullable, even though isDataValid requires it to be non-null.
        view.bindPricing(data, displayItemVO, data.pricingUnitVO)
    }

    /**
     * Returns a per-group override of the top spacing in pixels. It returns null when there is no
     * previous group or no numeric entry, so the caller uses its default. For example, 12.7 stored
     * under this group type's name is truncated by toInt to 12 dp, then converted to pixels.
     */
    override fun getSpecialTopDivider(previous: ProductUnitGroupHolder<*>?, vo: ProductUnitDataVO?): Int? {
        previous ?: return null

        val displayItemVO = vo?.displayItem
        val specialTopMargin = displayItemVO?.specialTopMargin?.get(groupType.name)
        // The map value is checked by type, so a string or any other non-number entry falls
        // through to null.
        if (specialTopMargin is Number) {
            return Dp.toPixels(specialTopMargin.toInt(), context)
        }

        return null
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_10_MEDIUM_8_SMALL_8
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.pricingUnitVO != null
    }

    companion object : RdsGroupHolderFactory<BigIconPricingGroupHolderV2> {

        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): BigIconPricingGroupHolderV2 {
            return BigIconPricingGroupHolderV2(context, productUnitStyle, groupType)
        }
    }
}

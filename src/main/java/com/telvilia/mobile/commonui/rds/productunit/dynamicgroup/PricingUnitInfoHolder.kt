/*
 * Adds a FlexboxLayout group to a product unit that shows the display item's priceUnitInfo. The
 * companion factory creates the holder, and isDataValid and bindGroupData read the same field.
 * Binding hands that field to the bindFlexBox extension with its default size arguments.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context

import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.google.android.flexbox.FlexboxLayout

class PricingUnitInfoHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<FlexboxLayout>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<PricingUnitInfoHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): PricingUnitInfoHolder {
            return PricingUnitInfoHolder(context, productUnitStyle, groupType)
        }
    }

    /**
     * Uses the same divider set as PricingUnitFlexboxHolder.
     */
    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_3_MEDIUM_3_SMALL_3

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // Invalid when either displayItem or its priceUnitInfo is null.
        return data.displayItem?.priceUnitInfo != null
    }

    override fun createGroupView(): FlexboxLayout {
        return FlexboxLayout(context)
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        val priceUnitInfo = data.displayItem?.priceUnitInfo
        // No width or height is given, unlike PricingUnitFlexboxHolder, so bindFlexBox's defaults
        // apply.
        view.bindFlexBox(priceUnitInfo)
    }
}

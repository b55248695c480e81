/*
 * Adds a plain FlexboxLayout group to a product unit that shows the display item's
 * pricingUnitFlexbox. The companion factory creates the holder. isDataValid and bindGroupData both
 * read the same field, and binding passes it to the bindFlexBox extension with full width and
 * wrapped height.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.view.ViewGroup

import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.google.android.flexbox.FlexboxLayout

class PricingUnitFlexboxHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<FlexboxLayout>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<PricingUnitFlexboxHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): PricingUnitFlexboxHolder {
            return PricingUnitFlexboxHolder(context, productUnitStyle, groupType)
        }
    }

    /**
     * Returns the same divider set as PricingUnitInfoHolder.
     */
    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_3_MEDIUM_3_SMALL_3

    /**
     * A null display item and a null pricingUnitFlexbox both count as invalid.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.displayItem?.pricingUnitFlexbox != null
    }

    override fun createGroupView(): FlexboxLayout {
        return FlexboxLayout(context)
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        val pricingUnitFlexbox = data.displayItem?.pricingUnitFlexbox
        // Width MATCH_PARENT and height WRAP_CONTENT are passed explicitly, whereas
        // PricingUnitInfoHolder leaves bindFlexBox's defaults.
        view.bindFlexBox(pricingUnitFlexbox, width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/*
 * Shows a product's discount-rate block by binding a flexbox data model into a FlexboxLayout. The
 * group is valid only when the display item has a non-null flexbox model. The layout itself is
 * created empty, and its children come from the dynamic-layout binder at bind time. The companion
 * object is the factory that builds the holder for a given style and group type.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.google.android.flexbox.FlexboxLayout

class DiscountRateGroupHolder(
    context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType
) : LinearProductUnitGroupHolder<FlexboxLayout>(context, productUnitStyle, groupType) {

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // Only nullness is checked, so an empty model still counts as valid.
        return data.displayItem?.discountRateFlexbox != null
    }

    override fun createGroupView(): FlexboxLayout {
        return FlexboxLayout(context)
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_4_MEDIUM_4_SMALL_4
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // The repeated safe calls skip binding if the display item or model is null.
        data.displayItem?.discountRateFlexbox?.let { view.bindDataModelWithOptions(data = it) }
    }

    companion object : RdsGroupHolderFactory<DiscountRateGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = DiscountRateGroupHolder(context, productUnitStyle, groupType)
    }
}

/*
 * Shows a free-shipping badge for a product unit when the display item's badge has an image or a
 * title. isDataValid applies that test, createGroupView builds a FreeShippingGroupView, and
 * bindGroupData passes the whole badge object to its bindBadge.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class FreeShippingGroupHolder(
        context: Context,
        productUnitStyle: ProductUnitStyle,
        groupType: RdsGroupType
) : LinearProductUnitGroupHolder<FreeShippingGroupView>(context, productUnitStyle, groupType) {

    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_4_MEDIUM_4_SMALL_4

    /**
     * Either field alone is enough, so a badge with only a title or only an image counts as valid.
     * A null badge or a null display item gives false.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.displayItem?.rocketFreeShippingBadge?.image != null
                || data.displayItem?.rocketFreeShippingBadge?.title != null
    }

    override fun createGroupView() = FreeShippingGroupView(context)

    override fun bindGroupData(data: ProductUnitDataVO) {
        view.bindBadge(data.displayItem?.rocketFreeShippingBadge)
    }

    /**
     * This companion factory lets the class be registered wherever an RdsGroupHolderFactory is
     * needed.
     */
    companion object : RdsGroupHolderFactory<FreeShippingGroupHolder> {
        override fun onCreateGroupHolder(
                context: Context,
                productUnitStyle: ProductUnitStyle,
                groupType: RdsGroupType
        ) = FreeShippingGroupHolder(context, productUnitStyle, groupType)
    }
}

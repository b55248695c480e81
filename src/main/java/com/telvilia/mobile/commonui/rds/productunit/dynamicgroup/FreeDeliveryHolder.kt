/*
 * Decides whether a product unit's display item carries free-delivery details and, if so, hands
 * that text list to a FreeDeliveryView. createGroupView builds the view, isDataValid requires the
 * details to be non-null, and bindGroupData passes them to the view's bindDetails.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class FreeDeliveryHolder(
        context: Context,
        productUnitStyle: ProductUnitStyle,
        groupType: RdsGroupType
) : LinearProductUnitGroupHolder<FreeDeliveryView>(context, productUnitStyle, groupType) {
    /**
     * Returns a fixed top divider set, the same for every instance whatever the data.
     */
    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_3_MEDIUM_3_SMALL_3

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.displayItem?.freeDeliveryDetails != null
    }

    override fun createGroupView() = FreeDeliveryView(context)

    override fun bindGroupData(data: ProductUnitDataVO) {
        view.bindDetails(data.displayItem?.freeDeliveryDetails)
    }

    /**
     * The companion acts as the factory, so the class itself can be passed wherever an
     * RdsGroupHolderFactory is expected.
     */
    companion object : RdsGroupHolderFactory<FreeDeliveryHolder> {
        override fun onCreateGroupHolder(
                context: Context,
                productUnitStyle: ProductUnitStyle,
                groupType: RdsGroupType
        ) = FreeDeliveryHolder(context, productUnitStyle, groupType)
    }
}

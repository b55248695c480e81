/*
 * Wraps a DeliveryFeeInfoView as a product-unit group with a small top divider, shown only when
 * the display item carries delivery info, which it passes straight into the view.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class DeliveryFeeInfoGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) :
    LinearProductUnitGroupHolder<DeliveryFeeInfoView>(context, productUnitStyle, groupType) {

    override fun createGroupView() = DeliveryFeeInfoView(context)

    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_1_MEDIUM_1_SMALL_1

    override fun bindGroupData(data: ProductUnitDataVO) {
        // Null delivery info makes the view hide itself, though isDataValid already returns false
        // in that case.
        view.bindDeliveryInfo(data.displayItem?.deliveryInfo)
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.displayItem?.deliveryInfo != null
    }

    /**
     * Factory that creates this holder for the given style and group type.
     */
    companion object : RdsGroupHolderFactory<DeliveryFeeInfoGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = DeliveryFeeInfoGroupHolder(context, productUnitStyle, groupType)
    }

}

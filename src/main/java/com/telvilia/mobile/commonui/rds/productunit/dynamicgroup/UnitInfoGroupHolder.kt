/*
 * Shows a product unit's unit-info text as one group in a linear product unit layout. The group
 * appears only when that text is present and the unit-info A/B flag is on.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context

import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class UnitInfoGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
): LinearProductUnitGroupHolder<UnitInfoView>(context, productUnitStyle, groupType) {

    override fun createView(): UnitInfoView = UnitInfoView(context)

    override fun getDividerSet(): DividerSet = DividerSet.LARGE_6_MEDIUM_4_SMALL_4

    /**
     * Both checks must pass. A null or empty unitInfo hides the group before the A/B flag is read,
     * because && short-circuits.
     */
    override fun shouldDisplay(data: ProductUnitDataVO): Boolean {
        return !data.displayItemVO.unitInfo.isNullOrEmpty() && CommonABTest.isUnitInfoEnabled()
    }

    override fun bindData(data: ProductUnitDataVO) {
        view.bindData(data)
    }

    /**
     * The companion object is itself the RdsGroupHolderFactory. So the bare class name, used as an
     * expression, can be passed wherever a factory for this holder is expected.
     */
    @Suppress("UNUSED")
    companion object: RdsGroupHolderFactory<UnitInfoGroupHolder> {

        override fun create(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): UnitInfoGroupHolder = UnitInfoGroupHolder(context, productUnitStyle, groupType)
    }
}

/*
 * Shows freebies information in a FreebiesInfoView for product units whose display item has
 * freebiesInfo. isDataValid requires that info to be non-null, createGroupView makes the view, and
 * bindGroupData passes the info to view.bind.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.widget.FreebiesInfoView

class FreebiesInfoGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<FreebiesInfoView>(context, productUnitStyle, groupType) {
    /**
     * Returns a fixed top divider set, the same for every instance.
     */
    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_8_MEDIUM_8_SMALL_8

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.displayItem?.freebiesInfo != null
    }

    override fun createGroupView() = FreebiesInfoView(context)

    override fun bindGroupData(data: ProductUnitDataVO) {
        // When freebiesInfo is null, bind is not called at all, so the view keeps whatever it last
        // showed.
        data.displayItem?.freebiesInfo?.let {
            view.bind(it)
        }
    }

    /**
     * This companion factory builds the holder from the context, the style and the group type.
     */
    companion object : RdsGroupHolderFactory<FreebiesInfoGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = FreebiesInfoGroupHolder(context, productUnitStyle, groupType)
    }
}

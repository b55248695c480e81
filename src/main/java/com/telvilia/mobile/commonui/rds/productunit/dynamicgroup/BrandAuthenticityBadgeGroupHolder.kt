/*
 * Shows a brand authenticity badge by handing displayItem and productUnitStyle to
 * BrandAuthenticityBadgeView. A group counts as valid when either the list badge or the grid badge
 * has a non-empty url. The class is open for subclassing, and its companion factory builds the
 * base type.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

open class BrandAuthenticityBadgeGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) :
    LinearProductUnitGroupHolder<BrandAuthenticityBadgeView>(context, productUnitStyle, groupType) {

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_8_MEDIUM_6_SMALL_4
    }

    override fun onCreateGroupView(): BrandAuthenticityBadgeView {
        return BrandAuthenticityBadgeView(context)
    }

    /**
     * Without a displayItem nothing is bound, and the view keeps its current state.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        data.displayItem?.let {
            view.bind(it, productUnitStyle)
        }
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
      // Either badge url is enough. For example, a null brandAuthenticityBadge with a grid badge
      // url of "a.png" gives false OR true, so the data is valid.
      return !data.displayItem?.brandAuthenticityBadge?.url.isNullOrEmpty() || !data.displayItem?.brandAuthenticityBadgeForGrid?.url.isNullOrEmpty()
    }

    companion object : RdsGroupHolderFactory<BrandAuthenticityBadgeGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): BrandAuthenticityBadgeGroupHolder {
            return BrandAuthenticityBadgeGroupHolder(context, productUnitStyle, groupType)
        }
    }
}

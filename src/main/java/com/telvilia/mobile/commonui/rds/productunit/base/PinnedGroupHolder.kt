package com.telvilia.mobile.commonui.rds.productunit.base

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle

/**
 * A group holder whose view is pinned over the product unit. PinnableGroupDataBinder places the
 * pinned view with these margins; each is 0 unless the holder gives its own.
 */
abstract class PinnedGroupHolder<T : View>(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : ProductUnitGroupHolder<T>(context, productUnitStyle, groupType) {

    open fun pinnedTopMargin(): Int = 0

    open fun pinnedBottomMargin(): Int = 0

    open fun pinnedMarginStart(): Int = 0

    open fun pinnedMarginEnd(): Int = 0
}

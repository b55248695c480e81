/*
 * Base for group holders laid out in a linear stack; it marks them as
 * VerticalSpacingSupportedGroup and defaults both special dividers to none.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle

abstract class LinearProductUnitGroupHolder<T: View> constructor(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : ProductUnitGroupHolder<T>(context, productUnitStyle, groupType), VerticalSpacingSupportedGroup  {

    /**
     * Returning null means no special divider above or below. Subclasses override these to supply
     * one from the neighbouring group or unit.
     */
    override fun getSpecialTopDivider(
        previousGroup: ProductUnitGroupHolder<*>?,
        currentUnit: ProductUnitDataVO?
    ): Int? = null

    override fun getSpecialBottomDivider(
        nextGroup: ProductUnitGroupHolder<*>?,
        currentUnit: ProductUnitDataVO?
    ): Int? = null
}

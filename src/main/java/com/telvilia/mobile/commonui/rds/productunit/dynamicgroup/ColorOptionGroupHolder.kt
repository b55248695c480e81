/*
 * Shows a product's color options in a product unit as a ColorOptionView that is created once and
 * rebound for each item. The view's orientation follows the holder's style both when the view is
 * created and whenever applyStyle runs, and the holder is built through its companion factory.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.widget.coloroption.ColorOptionView

class ColorOptionGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<ColorOptionView>(context, productUnitStyle, groupType) {
    override val dividerSet: DividerSet
        get() = DividerSet.LARGE_10_MEDIUM_4_SMALL_4

    override fun bindData(data: ProductUnitDataVO) {
        // Items without a color option leave the view untouched, and shouldShow returns false for
        // them.
        data.displayItemVO.colorOption?.let { colorOption ->
            view.setRdsLogSender(logSender)
            view.bindColorOption(colorOption)
        }
    }

    override fun applyStyle(productUnitStyle: ProductUnitStyle) {
        view.applyOrientation(productUnitStyle)
    }

    override fun shouldShow(data: ProductUnitDataVO): Boolean {
        return data.displayItemVO.colorOption != null
    }

    override fun createView(): ColorOptionView {
        // Orientation is applied at creation so that a new view matches the style even before
        // applyStyle is called.
        return ColorOptionView(context).also { it.applyOrientation(productUnitStyle) }
    }

    /**
     * The companion acts as the factory, so the class name itself can be passed wherever an
     * RdsGroupHolderFactory is expected.
     */
    companion object : RdsGroupHolderFactory<ColorOptionGroupHolder> {
        override fun create(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = ColorOptionGroupHolder(context, productUnitStyle, groupType)
    }
}

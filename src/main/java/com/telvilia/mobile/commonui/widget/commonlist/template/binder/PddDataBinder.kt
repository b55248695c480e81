/*
 * Binds product-unit data from an RDS product unit widget entity into a HardCodingPddView using
 * the vertical-large style. Visibility depends only on whether the product-unit data object
 * exists, and incremental updates always trigger a full rebind.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.HardCodingPddView
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.DynamicViewDataBinder

internal object PddDataBinder : DynamicViewDataBinder<RdsProductUnitWidgetEntity> {
    override fun isVisible(
        data: RdsProductUnitWidgetEntity,
        viewHolder: ViewHolder<*>
    ): Boolean {
        // A missing metaDataVO or a missing productUnitDataVO both make the item invisible.
        return data.metaDataVO?.productUnitDataVO != null
    }

    /**
     * Does nothing when the holder's view is not a HardCodingPddView, so a mismatched view type is
     * skipped silently.
     */
    override fun onBind(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>) {
        (viewHolder.view as? HardCodingPddView)?.let { view ->
            data.metaDataVO?.productUnitDataVO?.let {
                view.bindProductUnitData(it, ProductUnitStyle.VERTICAL_LARGE)
            }
        }
    }

    override fun onIncrementalUpdate(
        data: RdsProductUnitWidgetEntity,
        viewHolder: ViewHolder<*>,
        ids: List<String>
    ): Boolean {
        // Ignores the changed ids and rebinds through the interface's bind, then returns true to
        // report the update as handled.
        bind(data, viewHolder)
        return true
    }
}

/*
 * Binds product pricing from a widget entity's metadata into a PricingGroupView, as a stateless
 * singleton implementing the dynamic view binder contract. Visibility is checked separately from
 * binding, and incremental updates fall back to a full bind.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PricingGroupView
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.DynamicViewDataBinder

internal object PricingDataBinder : DynamicViewDataBinder<RdsProductUnitWidgetEntity> {
    override fun isVisible(
        data: RdsProductUnitWidgetEntity,
        viewHolder: ViewHolder<*>
    ): Boolean {
        // The view is shown when pricingUnitVO exists, but onBind binds only when displayItemVO
        // also exists, and pricingUnitVO reaches bindProductItem as nullable.
        return data.metaDataVO?.pricingUnitVO != null
    }

    override fun onBind(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>) {
        val metaDataVO = data.metaDataVO
        (viewHolder.view as? PricingGroupView)?.let { view ->
            metaDataVO?.displayItemVO?.let {
                view.bindProductItem(it, data.metaDataVO?.pricingUnitVO)
            }
        }
    }

    override fun onIncrementalUpdate(
        data: RdsProductUnitWidgetEntity,
        viewHolder: ViewHolder<*>,
        ids: List<String>
    ): Boolean {
        // The changed ids are ignored: every incremental update rebinds the whole entity and
        // reports true.
        bind(data, viewHolder)
        return true
    }
}

/*
 * Binds brand-link product units. isVisible decides from the entity's brand info whether the item
 * shows, onBind fills a BrandLinkView from the display item, and incremental updates fall back to
 * a full rebind.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BrandLinkView
import com.telvilia.mobile.commonui.rds.productunit.extension.bindBrandLinkUnit
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.DynamicViewDataBinder

class BrandLinkDataBinder(private val provider: DependenciesProvider) :
    DynamicViewDataBinder<RdsProductUnitWidgetEntity> {
    override fun isVisible(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>): Boolean {
        val displayItemVO = data.metaDataVO?.displayItemVO
        val brandInfo = displayItemVO?.brandInfo
        // A null metadata, display item or brand info yields false, and so does an empty brand
        // info.
        return brandInfo?.isNotEmpty() == true
    }

    override fun onBind(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>) {
        val view = viewHolder.view
        // Any other view type is left untouched, and so is the view when the display item is null;
        // the display item is bound before the brand link unit.
        if (view is BrandLinkView) {
            data.metaDataVO?.displayItemVO?.let { displayItemVO ->
                view.bindProductUnitDisplayItem(displayItemVO)
                view.bindBrandLinkUnit(displayItemVO, provider.logSupportedGroup.scopedModuleHelper)
            }
        }
    }

    override fun onIncrementalUpdate(
        data: RdsProductUnitWidgetEntity,
        viewHolder: ViewHolder<*>,
        ids: List<String>
    ): Boolean {
        // Incremental updates simply rebind the whole item
        bind(data, viewHolder)
        // Returning true reports the update as handled after the rebind, whatever ids were passed.
        return true
    }
}

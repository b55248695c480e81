/*
 * Binds an import lego piece by resolving the data and the layout it points to from the shared
 * LegoData maps. When both the data and the view support it, a product unit is bound. Children are
 * then bound through StackedDataBinder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.ImportLegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitDynamicViewItemVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ImportHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.view.DynamicTemplateProductUnitWidget

internal class ImportDataBinder(provider: DependenciesProvider, binderFactory: BinderFactory<LegoData>) :
        StackedDataBinder<ImportHolder>(provider, binderFactory) {
    override fun bindChildren(data: LegoData, viewHolder: ImportHolder) {
        val importLegoPieceVO: ImportLegoPieceVO? = viewHolder.legoPiece as? ImportLegoPieceVO
        // The piece's dataKey selects the imported item from dataMap. A missing key, a missing
        // piece or a piece that is not an import piece gives null.
        val importedVO = importLegoPieceVO?.dataKey?.let {
            data.dataMap.get(it) as DynamicComponentItemVO<*>?
        }
        val importedLegoPieceVO = importLegoPieceVO?.innerParams?.layoutId?.let {
            data.layoutMap?.get(it)
        }
        // Returning here also skips super.bindChildren, so no children are bound when the data,
        // the layout or the item's data is absent.
        if (importedVO == null || importedLegoPieceVO == null || importedVO.data == null) return
        when {
            importedVO is RdsProductUnitDynamicViewItemVO &&
                    viewHolder.view is DynamicTemplateProductUnitWidget &&
                    importedVO.data is RdsProductUnitWidgetEntity -> {
                val view = viewHolder.view as DynamicTemplateProductUnitWidget
                (importedVO.data)?.let {
                    view.bindProductUnit(it as RdsProductUnitWidgetEntity)
                    // The navigator is set only when the provider has one; otherwise this call
                    // leaves the view's navigator unchanged.
                    dependenciesProvider.lazyListItemEntityNavigator?.let { lazyListItemEntityNavigator ->
                        view.setListItemEntityNavigator(lazyListItemEntityNavigator)
                    }
                }
            }
        }
        super.bindChildren(data, viewHolder)
    }
}

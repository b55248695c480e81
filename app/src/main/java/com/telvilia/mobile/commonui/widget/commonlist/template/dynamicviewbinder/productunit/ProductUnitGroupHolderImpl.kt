package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.template.view.DynamicTemplateProductUnitErrorReporter
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

/**
 * Plain store for the values prepareHolder pushes. Its defaults match the processor's, so an
 * unprepared holder uses VERTICAL_MEDIUM and null for the rest.
 */
class ProductUnitGroupHolderImpl : ProductUnitGroupHolder {
    override var productUnitStyle: ProductUnitStyle = ProductUnitStyle.VERTICAL_MEDIUM
    override var productUnitEntity: DynamicProductUnitWidgetEntity<*>? = null
    override var errorReporter: DynamicTemplateProductUnitErrorReporter? = null
    override var rdsExtensionServiceProvider: RdsExtensionServiceProvider? = null
}

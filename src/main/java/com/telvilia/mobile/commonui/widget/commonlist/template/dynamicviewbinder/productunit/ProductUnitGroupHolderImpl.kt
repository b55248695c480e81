/*
 * Stores a product unit group's style, entity, error reporter and service provider behind the
 * ProductUnitGroupHolder getters and setters, with no logic beyond plain reads and writes.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.template.view.DynamicTemplateProductUnitErrorReporter
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class ProductUnitGroupHolderImpl : ProductUnitGroupHolder {
    /**
     * Starts at VERTICAL_MEDIUM, the same default the processor uses. Unlike the other three
     * fields it is never null, so getProductUnitStyle returns a style even before any setter runs.
     */
    private var productUnitStyle: ProductUnitStyle = ProductUnitStyle.VERTICAL_MEDIUM
    /**
     * The remaining fields stay null until set, and their setters accept null to clear them.
     */
    private var productUnitEntity: DynamicProductUnitWidgetEntity<*>? = null
    private var errorReporter: DynamicTemplateProductUnitErrorReporter? = null
    private var rdsExtensionServiceProvider: RdsExtensionServiceProvider? = null

    override fun getProductUnitStyle(): ProductUnitStyle = productUnitStyle
    override fun setProductUnitStyle(style: ProductUnitStyle) { productUnitStyle = style }
    override fun getProductUnitEntity(): DynamicProductUnitWidgetEntity<*>? = productUnitEntity
    override fun setProductUnitEntity(entity: DynamicProductUnitWidgetEntity<*>?) { productUnitEntity = entity }
    override fun getErrorReporter(): DynamicTemplateProductUnitErrorReporter? = errorReporter
    override fun setErrorReporter(errorReporter: DynamicTemplateProductUnitErrorReporter?) { this.errorReporter = errorReporter }
    override fun getRdsExtensionServiceProvider(): RdsExtensionServiceProvider? = rdsExtensionServiceProvider
    override fun setRdsExtensionServiceProvider(serviceProvider: RdsExtensionServiceProvider?) { rdsExtensionServiceProvider = serviceProvider }
}

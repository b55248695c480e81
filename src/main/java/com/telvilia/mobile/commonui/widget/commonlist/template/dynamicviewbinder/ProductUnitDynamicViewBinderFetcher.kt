/*
 * Picks a data binder for a product-unit view type by trying a product-unit factory first and then
 * the generic Lego factory. When neither returns one, it reports the failure to the error
 * collector and returns a NoOpsDataBinder, so the caller always gets a non-null binder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.rds.exception.RdsGenericException

class ProductUnitDynamicViewBinderFetcher : ViewBinderFetcher<RdsProductUnitWidgetEntity> {
    /**
     * Needed for the casts below, which the compiler cannot check because of generic type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDataBinder(viewType: ViewType, provider: DependenciesProvider): DynamicViewDataBinder<RdsProductUnitWidgetEntity> {
        // A null from the product-unit factory falls through the elvis chain to the Lego factory,
        // which receives this fetcher cast to the wider entity type.
        return ProductUnitDynamicViewBinderFactoryImpl().createDataBinder(viewType, provider) as DynamicViewDataBinder<RdsProductUnitWidgetEntity>?
                ?: LegoDynamicViewBinderFactoryImpl<RdsProductUnitWidgetEntity>(this as ViewBinderFetcher<DynamicLayoutEntity>).createBinder(viewType, provider) ?: run {
                    // Only reached when both factories return null; the error is logged, not
                    // thrown.
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                            RdsGenericException(
                                    "ProductUnitDynamicViewBinderFetcher",
                                    "Data binder not found for type $viewType"
                            )
                    )
                    NoOpsDataBinder<RdsProductUnitWidgetEntity>()
                }

    }
}

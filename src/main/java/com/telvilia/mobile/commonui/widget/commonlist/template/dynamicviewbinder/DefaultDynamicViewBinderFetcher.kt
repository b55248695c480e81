/*
 * Resolves the data binder for a view type by asking a Lego factory built around this fetcher.
 * When the factory returns null, it reports the missing type to the crash collector and returns a
 * no-op binder, so callers always get a non-null binder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.rds.exception.RdsGenericException

class DefaultDynamicViewBinderFetcher : ViewBinderFetcher<DynamicLayoutEntity> {
    override fun getDataBinder(
        viewType: ViewType,
        provider: DependenciesProvider
    ): DynamicViewDataBinder<DynamicLayoutEntity> {
        return LegoDynamicViewBinderFactoryImpl<DynamicLayoutEntity>(this).createBinder(viewType, provider)
            ?: run {

                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                    RdsGenericException(
                        "DefaultDynamicViewBinderFetcher",
                        "Data binder not found for type $viewType"
                    )
                )
                // The no-op binder lets the list keep rendering when a type is unknown, instead of
                // failing.
                LegoDynamicViewBinderFactory.NoOpsDataBinder<DynamicLayoutEntity>()
            }
    }
}

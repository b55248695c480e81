/*
 * Registers, with the action aggregator under the DYNAMIC_VIEW_TYPE_FETCHER_MANAGER module
 * constant, one lambda per common view type that builds a view holder factory from a
 * DynamicCommonListKey. Nothing is registered until registerFactories is called, and each lambda
 * constructs a new factory on every call.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype.register

import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.rds.renderengine.viewholder.UWidgetViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder.DynamicCommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder.DynamicWidgetCarouselVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder.DynamicWidgetProductUnitVHFactory
import com.telvilia.mobile.duplo.action.ActionAggregator

class DynamicCommonViewTypeVHFactoryRegister(private val actionAggregator: ActionAggregator) {

    /**
     * Covers three view types: product unit, carousel and U widget. Calling this again passes the
     * same types to putAction again, and ActionAggregator decides how repeats are handled.
     */
    fun registerFactories() {
        registerViewType(CommonViewType.RDS_DYNAMIC_PRODUCT_UNIT) { key ->
            createProductUnitFactory(key)
        }
        registerViewType(CommonViewType.RDS_DYNAMIC_CAROUSEL) { key ->
            createCarouselFactory(key)
        }
        registerViewType(CommonViewType.U_WIDGET) { key ->
            createUWidgetFactory(key)
        }
    }

    private fun registerViewType(
        type: CommonViewType,
        factory: (DynamicCommonListKey) -> DynamicCommonViewHolderFactory<*, *>,
    ) {
        // The lambda is passed on without being invoked, so no factory exists until whoever
        // retrieves it supplies a key.
        actionAggregator.putAction(CommonUiModule.DYNAMIC_VIEW_TYPE_FETCHER_MANAGER, type, factory)
    }

    private fun createProductUnitFactory(key: DynamicCommonListKey): DynamicCommonViewHolderFactory<*, *> {
        return DynamicWidgetProductUnitVHFactory(key)
    }

    private fun createCarouselFactory(key: DynamicCommonListKey): DynamicCommonViewHolderFactory<*, *> {
        return DynamicWidgetCarouselVHFactory(key)
    }

    /**
     * U_WIDGET maps to a factory from the render engine package rather than the dynamic view
     * holder package.
     */
    private fun createUWidgetFactory(key: DynamicCommonListKey): DynamicCommonViewHolderFactory<*, *> {
        return UWidgetViewHolderFactory(key)
    }
}

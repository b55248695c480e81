/*
 * Maps a view type to a new binder. The four stack types get LegoStackDataBinder, LEAF gets
 * LeafDataBinder, and any other type returns null, which DefaultDynamicViewBinderFetcher turns
 * into a reported NoOpsDataBinder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider

class LegoDynamicViewBinderFactoryImpl<T : DynamicLayoutEntity>(private val fetcher: ViewBinderFetcher<DynamicLayoutEntity>) :
    LegoDynamicViewBinderFactory<T>() {

    fun createBinder(viewType: ViewType, provider: DependenciesProvider): DynamicViewDataBinder<T>? =
        when (viewType) {
            // The fetcher is passed on so that a stack binder can look up binders for its own
            // children.
            ViewType.HSTACK, ViewType.ZSTACK, ViewType.VSTACK, ViewType.FLEXBOX -> LegoStackDataBinder(
                provider,
                fetcher
            )

            ViewType.LEAF -> LeafDataBinder(provider)
            else -> null
        }

}

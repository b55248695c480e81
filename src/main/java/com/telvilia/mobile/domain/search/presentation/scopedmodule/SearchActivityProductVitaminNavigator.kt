/*
 * Extends the shared ProductVitaminNavigatorImpl for search so that a shop info click also logs a
 * product click on the fragment. Only clickMyShopInfo differs; other navigation comes from the
 * base class, built with the given context provider, scheme handler and dispatcher.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigatorImpl
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract

class SearchActivityProductVitaminNavigator(
    contextProvider: ContextProvider,
    schemeHandler: SchemeHandler,
    globalDispatcher: GlobalDispatcher,
    private val fragment: SearchContract.Fragment
) : ProductVitaminNavigatorImpl(
    contextProvider,
    schemeHandler,
    globalDispatcher
) {
    override fun clickMyShopInfo(entity: ProductVitaminEntity) {
        // Base navigation runs first and logging follows, so if the super call throws, nothing is
        // logged.
        super.clickMyShopInfo(entity)
        fragment.loggingProductClick(entity)
    }
}

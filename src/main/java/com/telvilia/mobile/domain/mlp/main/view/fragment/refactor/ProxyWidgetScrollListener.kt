/*
 * Passes widget visibility changes straight to the proxy's view model, unchanged. Either the newly
 * visible entity or the newly invisible one may be null.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.main.view.common.WidgetScrollListener

class ProxyWidgetScrollListener(private val proxy: BaseMlpWidgetListFragmentProxy) : WidgetScrollListener {

    override fun onWidgetVisible(visibleCommonListEntity: CommonListEntity?, invisibleCommonListEntity: CommonListEntity?) {
        proxy.getViewModel().onWidgetVisible(visibleCommonListEntity, invisibleCommonListEntity)
    }

}

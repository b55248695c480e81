/*
 * Builds a new CommonListAdapter on each create() call and hands it the three dependencies this
 * factory was constructed with.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper

class CommonListAdapterFactoryImpl(
    private val viewTypeManager: CommonViewTypeStore,
    private val dynamicViewTypeManager: DynamicCommonVHFactoryManager,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : CommonListAdapterFactory {
    override fun create(): CommonListAdapter = CommonListAdapter(viewTypeManager, dynamicViewTypeManager, crashlyticsWrapper)
}

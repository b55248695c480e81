/*
 * Keeps one builder function per CommonViewType, using BaseFactoryStore for storage; each function
 * makes a DynamicCommonViewHolderFactory for a given DynamicCommonListKey.
 * DynamicCommonVHFactoryManager gets this store as a module and calls the function once for each
 * new pair of view type and key.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder.DynamicCommonViewHolderFactory
import com.telvilia.mobile.duplo.action.BaseFactoryStore

/**
 * Manager to get DynamicCommonViewHolderFactory Fetcher
 */
open class DynamicCommonVHFactoryFetcherManager :
        BaseFactoryStore<CommonViewType, (DynamicCommonListKey) -> DynamicCommonViewHolderFactory<*, out CommonListEntity>>() {

    companion object {
        private val supportedViewTypes: MutableList<CommonViewType> = mutableListOf()
        init {
            supportedViewTypes.add(CommonViewType.NONE)
            supportedViewTypes.add(CommonViewType.AB_TRACKING)
            supportedViewTypes.add(CommonViewType.FBI_WIDGET_POSITION)
            supportedViewTypes.add(CommonViewType.FEED_POSITION)
        }
    }

    /**
     * The result type allows null, and in that case DynamicCommonVHFactoryManager registers
     * nothing and returns no id.
     */
    fun getFactoryFunction(viewType: CommonViewType):
            ((DynamicCommonListKey) -> DynamicCommonViewHolderFactory<*, out CommonListEntity>)? {
        return getFactory(viewType)
    }
}

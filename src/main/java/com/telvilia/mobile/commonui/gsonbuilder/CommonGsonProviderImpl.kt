/*
 * Hands out Gson instances and builders configured by CommonGsonBuilderCreatorImpl. Each call
 * makes a new creator, so no overrides or state are shared between callers.
 */
package com.telvilia.mobile.commonui.gsonbuilder

import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetDataTypeManager
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonBuilderCreator
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class CommonGsonProviderImpl(private val legoWidgetDataTypeManager: LegoWidgetDataTypeManager) : CommonGsonProvider {

    override fun getDefaultGsonBuilder(): GsonBuilder {
        return CommonGsonBuilderCreatorImpl(legoWidgetDataTypeManager).build()
    }

    /**
     * Builds a new Gson on every call, rerunning all the registrations.
     */
    override fun getDefaultGson(): Gson = getDefaultGsonBuilder().create()

    /**
     * Returned unbuilt so the caller can set custom mappings or factories before calling build().
     */
    override fun getCustomizableGsonBuilderCreator(): CommonGsonBuilderCreator {
        return CommonGsonBuilderCreatorImpl(legoWidgetDataTypeManager)
    }

    override fun getLazyActionVOGsonBuilder(): GsonBuilder {
        return CommonGsonBuilderCreatorImpl(legoWidgetDataTypeManager, useLazyActionVO = true).build()
    }
}

/*
 * Parses JSON into T using the provider's default Gson builder plus two polymorphic type
 * factories. One factory picks the UsedItem subtype from each object's "type" field. The other
 * adds SdpCommonActionVO under "SDP_COMMON_ACTION" to the shared action factory. A new Gson
 * instance is built on every parse3 call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.commonui.action.getRuntimeTypeAdapterFactory
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UsedItem
import java.io.Reader

class WarehouseJsonExtractor<T : Any>(
    private val gsonProvider: CommonGsonProvider
) : JsonExtractor<T>(gsonProvider) {

    private fun createActionTypeFactory(): RuntimeTypeAdapterFactory {
        // The lambda runs with the factory as receiver, so this is the factory being built.
        return getRuntimeTypeAdapterFactory { registerSdpCommonAction(this) }
    }

    private fun registerSdpCommonAction(factory: RuntimeTypeAdapterFactory) {
        factory.registerSubtype(SdpCommonActionVO::class.java, "SDP_COMMON_ACTION")
    }

    /**
     * The "type" value selects the class, so "NORMAL_V2" yields UsedItemV2VO and "SEE_MORE" yields
     * SeeMoreUsedItemVO. FallbackVO is registered as the default subtype.
     */
    private fun createUsedItemTypeFactory(): RuntimeTypeAdapterFactory =
        RuntimeTypeAdapterFactory
            .of(UsedItem::class.java, "type")
            .registerSubtype(UsedItem.UsedItemVO::class.java, "NORMAL")
            .registerSubtype(UsedItem.SingleUsedItemVO::class.java, "SINGLE")
            .registerSubtype(UsedItem.SeeMoreUsedItemVO::class.java, "SEE_MORE")
            .registerSubtype(UsedItem.UsedItemV2VO::class.java, "NORMAL_V2")
            .registerDefaultSubtype(UsedItem.FallbackVO::class.java)

    /**
     * classOfT goes to fromJson unchanged, and both factories are added to every Gson built here.
     */
    override fun parse3(classOfT: Class<T>?, reader: Reader): T? {
        return gsonProvider.getDefaultGsonBuilder()
            .registerTypeAdapterFactory(createUsedItemTypeFactory())
            .registerTypeAdapterFactory(createActionTypeFactory())
            .create()
            .fromJson(reader, classOfT)
    }
}

/*
 * Parses a PAC response into a JsonDealList by handing the inherited parseDealList a Gson
 * configured for this screen. The builder gets deserializers for CommonViewType and Condition, the
 * header section factory, and an action factory extended with SdpCommonActionVO under the
 * SDP_COMMON_ACTION tag. Everything is registered before create(), so the Gson passed down already
 * knows all of these types.
 */
package com.telvilia.mobile.domain.sdp.data.extractor

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.exposurestrategy.Condition
import com.telvilia.mobile.common.exposurestrategy.ConditionJsonDeserializer
import com.telvilia.mobile.common.network.data.extractor.json.HeaderSectionGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.JsonDealListExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.action.createActionTypeFactory
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonActionVO
import java.io.Reader

class PacExtractor(
    private val gsonProvider: CommonGsonProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : JsonDealListExtractor(gsonProvider, crashlyticsWrapper) {
    override fun parse(c: Class<*>?, reader: Reader): JsonDealList {
        // Action type adapter that also knows the SDP common action type
        val actionTypeFactory =
            createActionTypeFactory {
                registerSubtype(SdpCommonActionVO::class.java, "SDP_COMMON_ACTION")
            }

        // A new Gson is built on each call and passed as the third argument, and parseDealList
        // does the reading from reader.
        return parseDealList(
            c,
            reader,
            gsonProvider.defaultGsonBuilder
                .registerTypeAdapter(
                    CommonViewType::class.java,
                    JsonDealListExtractor.CommonViewTypeDeserializer(),
                )
                .registerTypeAdapter(
                    Condition::class.java,
                    ConditionJsonDeserializer,
                )
                .registerTypeAdapterFactory(HeaderSectionGsonTypeRegister.createHeaderSectionFactory())
                .registerTypeAdapterFactory(actionTypeFactory)
                .create(),
        )
    }
}

/*
 * Parses an add-to-cart JSON response with Gson, adding SdpCommonEventVO under the
 * SDP_COMMON_EVENT tag to the shared action subtype factory.
 */
package com.telvilia.mobile.domain.sdp.data.extractor

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.commonui.action.createActionTypeFactory
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonEventVO
import java.io.Reader

class AddCartExtractor<T>(private val gsonProvider: CommonGsonProvider) : JsonExtractor<T>(gsonProvider) {

    /**
     * Each call creates a new Gson, passes the reader and class straight to fromJson, and casts
     * the result to T.
     */
    override fun parse(c: Class<*>?, reader: Reader?): T? {
        // Action type adapter that also knows the SDP common event type
        val actionTypeFactory = createActionTypeFactory {
            registerSubtype(SdpCommonEventVO::class.java, "SDP_COMMON_EVENT")
        }
        return gsonProvider.defaultGsonBuilder.registerTypeAdapterFactory(actionTypeFactory).create().fromJson(reader, c) as T?
    }

}

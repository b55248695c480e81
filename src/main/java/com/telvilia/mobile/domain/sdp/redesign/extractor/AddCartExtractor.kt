/*
 * Parses a response by building a new Gson on every call, with a runtime type adapter factory that
 * maps the SDP_COMMON_EVENT type label to SdpCommonActionVO, then reads the whole reader into
 * responseClass.
 */
package com.telvilia.mobile.domain.sdp.redesign.extractor

import com.telvilia.mobile.common.network.json.JsonExtractor
import com.telvilia.mobile.commonui.action.getRuntimeTypeAdapterFactory
import com.telvilia.mobile.domain.sdp.redesign.action.SdpActionType
import com.telvilia.mobile.domain.sdp.redesign.action.SdpCommonActionVO
import com.google.gson.GsonBuilder
import java.io.Reader

class AddCartExtractor<T> : JsonExtractor<T>() {
    override fun extract(responseClass: Class<T>?, reader: Reader?): T {
        // Registers only one subtype, keyed by the enum constant's name string, and the factory is
        // rebuilt on each extract call.
        val actionFactory = getRuntimeTypeAdapterFactory {
            registerSubtype(
                    SdpCommonActionVO::class.java,
                    SdpActionType.SDP_COMMON_EVENT.name
            )
        }
        return GsonBuilder()
                .registerTypeAdapterFactory(actionFactory)
                .create()
                .fromJson(reader, responseClass)
    }
}

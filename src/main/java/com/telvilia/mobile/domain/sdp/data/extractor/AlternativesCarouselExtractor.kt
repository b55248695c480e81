/*
 * Parses the alternatives carousel response with Gson after registering the lego widget adapters
 * built from the injected LegoWidgetDataTypeManager.
 */
package com.telvilia.mobile.domain.sdp.data.extractor

import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetDataTypeManager
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.entityparser.LegoWidgetDeserializerRegister
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import java.io.Reader

class AlternativesCarouselExtractor<T>(
    private val gsonProvider: CommonGsonProvider,
    private val legoWidgetDataTypeManager: LegoWidgetDataTypeManager,
) : JsonExtractor<T>(gsonProvider) {
    override fun parse(c: Class<*>?, reader: Reader?): T? {
        // The adapters go onto this builder before create(), because adapters added to a Gson
        // builder after create() do not affect the Gson already built.
        val builder = gsonProvider.defaultGsonBuilder
        LegoWidgetDeserializerRegister.registerAdapters(builder, legoWidgetDataTypeManager)

        return builder.create().fromJson(reader, c) as? T
    }
}

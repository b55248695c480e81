/*
 * Parses a response body while keeping its text: the reader is drained into a string, the
 * superclass parses from that string, and the text is stored on the result's rawData.
 */
package com.telvilia.mobile.domain.mlp.web.model

import com.telvilia.mobile.common.network.data.extractor.json.CoupangDefaultExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.mlp.web.dto.MlpJsonResponse
import java.io.Reader
import java.io.StringReader
import kotlin.io.readText

class MlpResponseParser<T : MlpJsonResponse>(private val commonGsonProvider: CommonGsonProvider) :
    CoupangDefaultExtractor<T>(commonGsonProvider) {
    override fun onExtract(classOfT: Class<*>, reader: Reader?): T {
        // Keep the raw body so it can be handed back to the web page unchanged
        val rawData = reader?.readText()
        // The original reader can be consumed only once, so parsing works on a new reader over the
        // saved text.
        val stringReader = StringReader(rawData)
        val response: T = super.onExtract(classOfT, stringReader)
        response.rawData = rawData
        stringReader.close()
        return response
    }
}

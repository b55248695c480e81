/*
 * Decodes an autocomplete response by passing the whole reader to the injected Gson as a
 * JsonAutoCompleteVO. commonGsonProvider only goes to the JsonExtractor superclass and is not used
 * in parse3.
 */
package com.telvilia.mobile.domain.search.data.extractor.autocomplete

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.search.dto.JsonAutoCompleteVO
import com.google.gson.Gson

import java.io.Reader

/**
 * 자동완성 API사용
 */
class AutoCompleteExtractor(private val gson: Gson, commonGsonProvider: CommonGsonProvider) : JsonExtractor<JsonAutoCompleteVO>(commonGsonProvider) {
    public override fun parse3(responseClass: Class<*>, reader: Reader): JsonAutoCompleteVO {
        return gson.fromJson(reader, JsonAutoCompleteVO::class.java)
    }
}

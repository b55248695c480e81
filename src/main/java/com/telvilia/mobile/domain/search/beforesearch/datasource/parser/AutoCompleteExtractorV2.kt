/*
 * Parses the autocomplete response into JsonAutoCompleteVO like AutoCompleteExtractor, but takes
 * the AutoCompleteVO adapter from its constructor, so the subclass choice can be supplied from
 * outside. Each extract call builds a new Gson that binds that adapter to AutoCompleteVO.
 * responseClass is ignored.
 */
package com.telvilia.mobile.domain.search.beforesearch.datasource.parser

import com.telvilia.mobile.common.network.json.JsonExtractor
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.dto.JsonAutoCompleteVO
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter

import java.io.IOException
import java.io.Reader

class AutoCompleteExtractorV2(private val autoCompleteTypeAdapter: TypeAdapter<AutoCompleteVO>)
    : JsonExtractor<JsonAutoCompleteVO>() {
    @Throws(ClassCastException::class, IOException::class)
    override fun extract(responseClass: Class<JsonAutoCompleteVO>, reader: Reader): JsonAutoCompleteVO? {
        val gson: Gson = GsonBuilder()
                .registerTypeAdapter(
                        AutoCompleteVO::class.java,
                        autoCompleteTypeAdapter
                )
                .create()

        return gson.fromJson(reader, JsonAutoCompleteVO::class.java)
    }

}

/*
 * Gson adapter that decodes each AutoCompleteVO by reading its type field and asking an injected
 * mapper which subclass to build. When the mapper returns null, it returns an UNKNOWN placeholder.
 * The write method produces nothing.
 */
package com.telvilia.mobile.domain.search.beforesearch.datasource.parser

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.util.Mapper
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class AutoCompleteTypeAdapter(private val entityTypeMapper: Mapper<AutoComplete.Type, Class<out AutoCompleteVO>?>)
    : TypeAdapter<AutoCompleteVO>() {

    override fun write(writer: JsonWriter?, autoComplete: AutoCompleteVO) {
    }

    override fun read(reader: JsonReader?): AutoCompleteVO? {
        val jsonObject = Streams.parse(reader).asJsonObject
        // Type strings that fromValue does not recognise become UNKNOWN before mapping, so the
        // mapper always gets a non-null type.
        val type = AutoComplete.Type.fromValue(jsonObject["type"].asString) ?: AutoComplete.Type.UNKNOWN
        val entityClass = entityTypeMapper.map(type) ?: return AutoCompleteVO(AutoComplete.Type.UNKNOWN)
        val gson = GsonBuilder().create()
        // A plain Gson decodes the chosen subclass from the parsed tree.
        return gson.fromJson(jsonObject, entityClass)
    }

    companion object {
    }
}

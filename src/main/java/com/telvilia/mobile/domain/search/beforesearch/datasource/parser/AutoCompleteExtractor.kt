/*
 * Parses an autocomplete JSON response into JsonAutoCompleteVO, sending every AutoCompleteVO
 * through a nested adapter. The adapter reads each element's type field, picks a concrete subclass
 * for it, and decodes the element as that subclass. Elements whose type is not mapped become a
 * bare AutoCompleteVO marked UNKNOWN rather than ending the parse. The adapter's write does
 * nothing, so it only reads.
 */
package com.telvilia.mobile.domain.search.beforesearch.datasource.parser

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.network.json.JsonExtractor
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteBrandShopVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteRecentKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteSectionHeaderVO
import com.telvilia.mobile.domain.search.dto.JsonAutoCompleteVO
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.io.Reader

/**
 * 자동완성 Json 파서
 */
class AutoCompleteExtractor : JsonExtractor<JsonAutoCompleteVO>() {

    /**
     * Builds a new Gson on each call with the adapter bound to AutoCompleteVO, so wherever that
     * declared type appears inside JsonAutoCompleteVO it is decoded by the adapter. responseClass
     * is not used; the target is always JsonAutoCompleteVO.
     */
    @Throws(ClassCastException::class, IOException::class)
    override fun extract(responseClass: Class<JsonAutoCompleteVO>, reader: Reader): JsonAutoCompleteVO? {
        val gson: Gson = GsonBuilder()
                .registerTypeAdapter(
                        AutoCompleteVO::class.java,
                        AutoCompleteTypeAdapter()
                )
                .create()

        return gson.fromJson(reader, JsonAutoCompleteVO::class.java)
    }

    /**
     * The type-to-class choice here is the same as the one in AutoCompleteTypeToEntityTypeMapper,
     * so a type added to one needs adding to the other for both parsers to agree.
     */
    class AutoCompleteTypeAdapter : TypeAdapter<AutoCompleteVO>() {

        override fun write(writer: JsonWriter?, autoComplete: AutoCompleteVO) {
        }

        override fun read(reader: JsonReader?): AutoCompleteVO? {
            // Reads the whole element into a tree first, so the type field can be checked before a
            // class is chosen, wherever it sits among the fields.
            val jsonObject = Streams.parse(reader).asJsonObject
            // The element must carry a string type field; a value that is not listed in the when
            // below falls through to else.
            val type = AutoComplete.Type.fromValue(jsonObject["type"].asString)
            // For example, BRAND_SHOP_VERTICAL selects AutoCompleteBrandShopVO and TRAVEL selects
            // AutoCompleteKeywordVO.
            val typeClass: Class<out AutoCompleteVO>? = when (type) {
                AutoComplete.Type.KEYWORD, AutoComplete.Type.CATEGORY_LINK, AutoComplete.Type.EGIFT_LINK, AutoComplete.Type.TRAVEL ->
                    AutoCompleteKeywordVO::class.java
                AutoComplete.Type.BRAND_SHOP_WITH_BUTTON, AutoComplete.Type.BRAND_SHOP_HORIZONTAL, AutoComplete.Type.BRAND_SHOP_VERTICAL ->
                    AutoCompleteBrandShopVO::class.java
                AutoComplete.Type.SECTION_HEADER ->
                    AutoCompleteSectionHeaderVO::class.java
                AutoComplete.Type.RECENT_KEYWORD ->
                    AutoCompleteRecentKeywordVO::class.java
                else ->
                    null
            }
            val autoCompleteVO: AutoCompleteVO? = if (typeClass == null) {
                null
            } else {
                // A plain Gson without this adapter decodes the chosen subclass by reflection from
                // the tree already parsed, so the reader is not read twice.
                val gson = GsonBuilder().create()
                gson.fromJson(jsonObject, typeClass)
            }
            // An unmapped type ends as a bare AutoCompleteVO typed UNKNOWN.
            return autoCompleteVO ?: AutoCompleteVO(AutoComplete.Type.UNKNOWN)
        }
    }

    companion object {
    }
}

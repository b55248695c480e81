/*
 * Parses a deal-list response by handing the reader, the target class and the injected Gson to the
 * deal-list extractor. The extra etc argument is ignored, and IOException is declared so callers
 * can handle read failures.
 */
package com.telvilia.mobile.domain.search.data.datasource.search

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.data.extractor.json.JsonDealListExtractor
import com.telvilia.mobile.network.core.parser.ResponseParser
import com.google.gson.Gson
import java.io.IOException
import java.io.Reader

class SearchResponseParserImpl(
    private val gson: Gson,
    private val jsonDealListExtractor: JsonDealListExtractor
) : ResponseParser<JsonDealList> {

    @Throws(IOException::class)
    override fun onParse(reader: Reader, clazz: Class<JsonDealList>, etc: String?): JsonDealList =
            jsonDealListExtractor.onExtract(clazz, reader, gson)
}

/*
 * Turns JSON text into objects and back: fromJson and toJson use a plain Gson built here, while
 * fromJsonWithDefaultGson uses the provider's default Gson.
 */
package com.telvilia.mobile.domain.webview.common.model

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.google.gson.Gson

class JsonParserImpl constructor(
        private val commonGsonProvider: CommonGsonProvider
) : JsonParser {

    private val gson = Gson()

    override fun <T> fromJson(s: String?, clazz: Class<T>): T? {
        // A null string returns null without calling Gson, and the default-Gson variant below does
        // the same.
        return s?.let { gson.fromJson(it, clazz) }
    }

    override fun <T> fromJsonWithDefaultGson(s: String?, clazz: Class<T>): T? {
        return s?.let { commonGsonProvider.getDefaultGson().fromJson(it, clazz) }
    }

    override fun <T> toJson(o: T): String {
        return gson.toJson(o)
    }

}

/*
 * Gson adapter for Map<String, *> that reads JSON into plain Kotlin values rather than using
 * Gson's default number handling. Reading walks the token stream recursively through readValue,
 * which builds LinkedTreeMap objects and mutable lists. Writing is handed to Gson's own adapter
 * for the same map type.
 */
package com.telvilia.mobile.common.network.data.extractor.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class EnhancedObjectMapTypeAdapter(
        private val gson: Gson
) : TypeAdapter<Map<String, *>>() {

    /**
     * Resolved on the first write only.
     */
    private val delegate by lazy {
        gson.getAdapter(object : TypeToken<Map<String, *>>() {})
    }

    companion object {
        /**
         * Recursion depth follows the JSON nesting depth. Any token that cannot start a value,
         * such as END_DOCUMENT, throws IllegalStateException.
         */
        fun readValue(input: JsonReader): Any? {
            return when (input.peek()) {
                JsonToken.BEGIN_ARRAY -> {
                    val list = mutableListOf<Any?>()
                    input.beginArray()
                    while (input.hasNext()) {
                        list.add(readValue(input))
                    }
                    input.endArray()
                    list
                }
                JsonToken.BEGIN_OBJECT -> {
                    val map = LinkedTreeMap<String, Any?>()
                    input.beginObject()
                    while (input.hasNext()) {
                        map.put(input.nextName(), readValue(input))
                    }
                    input.endObject()
                    map
                }
                JsonToken.STRING -> input.nextString()
                // Numbers take the narrowest fit. "42" becomes Int. "3000000000" overflows Int and
                // becomes Long. "1.5" fits neither and becomes Double.
                JsonToken.NUMBER -> {
                    val value = input.nextString()

                    value.toIntOrNull() ?: value.toLongOrNull() ?: value.toDouble()
                }
                JsonToken.BOOLEAN -> input.nextBoolean()
                JsonToken.NULL -> {
                    input.nextNull()
                    null
                }
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * A top-level array or scalar yields null rather than an error.
     */
    override fun read(reader: JsonReader) = readValue(reader) as? Map<String, *>
    override fun write(writer: JsonWriter, value: Map<String, *>?) {
        delegate.write(writer, value)
    }
}

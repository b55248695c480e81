/*
 * Gson adapter that reads a duration as milliseconds. Numbers pass through unchanged. Strings go
 * through kotlin.time.Duration.parse, so "PT1.5S" gives 1500. Invalid strings and other tokens
 * give 0, and null is written as 0.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import kotlin.time.Duration

class DurationTypeAdapter() : TypeAdapter<Long>() {

    override fun read(reader: JsonReader?): Long {
        reader ?: return 0L
        return when (reader.peek()) {
            JsonToken.NUMBER -> {
                reader.nextLong()
            }
            JsonToken.STRING -> {
                val string = reader.nextString()
                try {
                    Duration.parse(string).inWholeMilliseconds
                } catch (e: IllegalArgumentException) {
                    0L
                }
            }
            else -> {
                reader.skipValue()
                0L
            }
        }
    }

    override fun write(writer: JsonWriter?, value: Long?) {
        writer?.value(value ?: 0L)
    }
}

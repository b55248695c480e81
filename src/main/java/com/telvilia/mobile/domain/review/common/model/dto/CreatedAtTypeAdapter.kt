/*
 * Gson adapter that reads a timestamp as epoch milliseconds. JSON numbers are passed through
 * unchanged. Strings are parsed as UTC times ending in a literal Z, with or without fractional
 * milliseconds. Any other token, and any string that fails to parse, yields 0. Writing emits the
 * long value, with null written as 0.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CreatedAtTypeAdapter : TypeAdapter<Long>() {

    override fun read(reader: JsonReader?): Long {
        reader ?: return 0L
        return when (reader.peek()) {
            JsonToken.NUMBER -> reader.nextLong()
            JsonToken.STRING -> {
                val s = reader.nextString()
                try {
                    // The presence of a dot is the only test for which pattern to use, so a string
                    // containing a dot gets the milliseconds pattern.
                    val formatter = if (s.contains(".")) {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                    } else {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                    }
                    // 'Z' in the pattern is only a literal character, so the zone must be set here
                    // or the device's time zone would shift the result.
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    formatter.parse(s)?.time ?: 0L
                } catch (e: ParseException) {
                    0L
                }
            }
            else -> {
                // The value is skipped so the reader moves past a null, object or array token.
                reader.skipValue()
                0L
            }
        }
    }

    override fun write(writer: JsonWriter?, value: Long?) {
        writer?.value(value ?: 0L)
    }
}

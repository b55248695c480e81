/*
 * Builds a ParsedVersion from a JSONObject whose keys come from JsonLocaleSerializer. The five
 * fields up to the timestamp are required, and each throws IllegalArgumentException when it is
 * absent or JSON null. The last two strings fall back to null instead. The source text is parsed
 * by ValueTypeParser.
 */
package com.alvotia.internal

import org.json.JSONObject

object ParsedRecordJsonParser : (JSONObject) -> ParsedVersion {
    override fun invoke(json: JSONObject): ParsedVersion {
        val sourceKey = JsonLocaleSerializer.KEY_ONE
        val sourceValue = if (json.isNull(sourceKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getString(sourceKey)
        }
        // Because of runCatching, a source text that ValueTypeParser throws on still gives a
        // record, with NamedBase2.defaultValue as its source, instead of failing the whole parse.
        val sourceEnumTypeValue = (runCatching {
            ValueTypeParser.parse(sourceValue)
        }.getOrElse { NamedBase2.defaultValue })
        val majorKey = JsonLocaleSerializer.KEY_TWO
        val majorValue = if (json.isNull(majorKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            // getInt takes numbers or numeric strings and throws JSONException for anything else.
            // A value that is present but not numeric therefore fails with a different exception
            // than a missing one.
            json.getInt(majorKey)
        }
        val minorKey = JsonLocaleSerializer.KEY_THREE
        val minorValue = if (json.isNull(minorKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getInt(minorKey)
        }
        val offsetKey = JsonLocaleSerializer.KEY_FOUR
        val offsetValue = if (json.isNull(offsetKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getInt(offsetKey)
        }
        val timestampKey = JsonLocaleSerializer.KEY_FIVE
        val timestampValue = if (json.isNull(timestampKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getLong(timestampKey)
        }
        val lowKey = JsonLocaleSerializer.KEY_SIX
        val lowValue = if (json.isNull(lowKey)) null else json.getString(lowKey)
        val highKey = JsonLocaleSerializer.KEY_SEVEN
        val highValue = if (json.isNull(highKey)) null else json.getString(highKey)
        return ParsedVersion(
            source = sourceEnumTypeValue,
            major = majorValue,
            minor = minorValue,
            offset = offsetValue,
            timestamp = timestampValue,
            low = lowValue,
            high = highValue
        )
    }
}

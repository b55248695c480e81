package com.alvotia.internal

import org.json.JSONObject

object ParsedRecordJsonParser : (JSONObject) -> ParsedVersion {
    override fun invoke(json: JSONObject): ParsedVersion {
        val sourceKey = JsonLocaleSerializer.source
        val sourceValue = if (json.isNull(sourceKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getString(sourceKey)
        }
        val sourceEnumTypeValue = (runCatching {
            ValueTypeParser.parse(sourceValue)
        }.getOrElse { NamedBase2.defaultValue })
        val majorKey = JsonLocaleSerializer.major
        val majorValue = if (json.isNull(majorKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getInt(majorKey)
        }
        val minorKey = JsonLocaleSerializer.minor
        val minorValue = if (json.isNull(minorKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getInt(minorKey)
        }
        val offsetKey = JsonLocaleSerializer.offset
        val offsetValue = if (json.isNull(offsetKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getInt(offsetKey)
        }
        val timestampKey = JsonLocaleSerializer.timestamp
        val timestampValue = if (json.isNull(timestampKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getLong(timestampKey)
        }
        val lowKey = JsonLocaleSerializer.low
        val lowValue = if (json.isNull(lowKey)) null else json.getString(lowKey)
        val highKey = JsonLocaleSerializer.high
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

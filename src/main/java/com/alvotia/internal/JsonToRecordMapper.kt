package com.alvotia.internal

import org.json.JSONObject

/**
 * JsonToRecordMapper : Converts a JSON object into a [MetricRecord].
 *
 * Extracts 4 fields using [SignalJsonMapper2] keys:
 * - [SignalJsonMapper2.nameKey]  : String  → name   (nullable)
 * - [SignalJsonMapper2.valueKey] : String  → value  (nullable)
 * - [SignalJsonMapper2.countKey] : Int     → count  (nullable)
 * - [SignalJsonMapper2.scoreKey] : Double → Float   → score  (nullable)
 *
 * A key that is absent or null produces null.
 */
object JsonToRecordMapper : (JSONObject) -> MetricRecord {

    override fun invoke(obj: JSONObject): MetricRecord {
        val name = if (!obj.isNull(SignalJsonMapper2.nameKey)) obj.getString(SignalJsonMapper2.nameKey) else null
        val value = if (!obj.isNull(SignalJsonMapper2.valueKey)) obj.getString(SignalJsonMapper2.valueKey) else null
        val count = if (!obj.isNull(SignalJsonMapper2.countKey)) obj.getInt(SignalJsonMapper2.countKey) else null
        val score = if (!obj.isNull(SignalJsonMapper2.scoreKey)) obj.getDouble(SignalJsonMapper2.scoreKey).toFloat() else null
        return MetricRecord(name = name, value = value, count = count, score = score)
    }

}

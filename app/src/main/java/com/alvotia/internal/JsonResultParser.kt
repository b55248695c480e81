/*
 * Builds an EventRecordAddressPair from a JSONObject by decoding the object under each report key
 * with its codec. A key that is missing or holds JSON null leaves that side null.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object JsonResultParser : (JSONObject) -> EventRecordAddressPair {
    override fun invoke(input: JSONObject): EventRecordAddressPair = EventRecordAddressPair(
        key = input
            .takeUnless { it.isNull(ReportKeys.reportKeyOne) }
            ?.getJSONObject(ReportKeys.reportKeyOne)
            ?.let { PayloadJsonCodec.fromJson(it) },
        value = input
            .takeUnless { it.isNull(ReportKeys.reportKeyTwo) }
            ?.getJSONObject(ReportKeys.reportKeyTwo)
            ?.let { ProfileJsonMapper.fromJson(it) }
    )
}

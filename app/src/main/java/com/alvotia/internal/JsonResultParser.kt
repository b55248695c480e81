package com.alvotia.internal

import org.json.JSONObject

internal object JsonResultParser : (JSONObject) -> ClockInfo {
    override fun invoke(input: JSONObject): ClockInfo = ClockInfo(
        transactionPayload = input
            .takeUnless { it.isNull(ReportKeys.reportKeyOne) }
            ?.getJSONObject(ReportKeys.reportKeyOne)
            ?.let { PayloadJsonCodec.fromJson(it) },
        profilePayload = input
            .takeUnless { it.isNull(ReportKeys.reportKeyTwo) }
            ?.getJSONObject(ReportKeys.reportKeyTwo)
            ?.let { ProfileJsonMapper.fromJson(it) }
    )
}

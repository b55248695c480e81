package com.alvotia.internal

import org.json.JSONObject

internal object RequestJsonBuilder : Function1<ClockInfo, JSONObject> {
    override fun invoke(p0: ClockInfo): JSONObject {
        val requestData: ClockInfo = p0

        val json = JSONObject()

        val payload = requestData.payload
        if (payload != null) {
            json.put(
                ReportKeys.reportKeyOne,
                PayloadJsonCodec.toJson(payload)
            )
        }

        val geoDeviceInfo = requestData.geoDeviceInfo
        if (geoDeviceInfo != null) {
            json.put(
                ReportKeys.reportKeyTwo,
                ProfileJsonMapper.toJson(geoDeviceInfo)
            )
        }

        return json
    }

}

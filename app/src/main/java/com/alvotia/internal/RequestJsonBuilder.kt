package com.alvotia.internal

import org.json.JSONObject

internal object RequestJsonBuilder : Function1<EventRecordAddressPair, JSONObject> {
    override fun invoke(p0: EventRecordAddressPair): JSONObject {
        val requestData: EventRecordAddressPair = p0

        val json = JSONObject()

        val payload = requestData.key
        if (payload != null) {
            json.put(
                ReportKeys.reportKeyOne,
                PayloadJsonCodec.toJson(payload)
            )
        }

        val geoDeviceInfo = requestData.value
        if (geoDeviceInfo != null) {
            json.put(
                ReportKeys.reportKeyTwo,
                ProfileJsonMapper.toJson(geoDeviceInfo)
            )
        }

        return json
    }

}

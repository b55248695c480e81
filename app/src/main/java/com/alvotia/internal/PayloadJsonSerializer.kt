package com.alvotia.internal

import org.json.JSONObject

object PayloadJsonSerializer : (DeviceSignals) -> JSONObject {
    override fun invoke(signals: DeviceSignals): JSONObject {
        val timestampKey = StringConstantsW.timestamp
        return JSONObject().apply {
            put(timestampKey, signals.timestamp)
            signals.model?.let {
                put(StringConstantsW.model, it)
            }
            signals.brand?.let {
                put(StringConstantsW.brand, it)
            }
            put(StringConstantsW.osVersion, signals.osVersion)
            signals.locale?.let {
                put(StringConstantsW.locale, it)
            }
            signals.timezone?.let {
                put(StringConstantsW.timezone, it)
            }
            put(StringConstantsW.carrier, signals.carrier)
            put(StringConstantsW.networkType, signals.networkType)
            put(StringConstantsW.screenSize, signals.screenSize)
            put(StringConstantsW.versionCode, 70403)
            put(StringConstantsW.uptime, signals.uptime)
            put(StringConstantsW.appVersion, signals.appVersion)
            put(StringConstantsW.clientTime, 1755630788835L)
        }
    }
}

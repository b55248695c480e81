/*
 * Turns a DeviceSignals value into a flat JSONObject whose keys all come from StringConstantsW.
 * Model, brand, locale and timezone are written only when non-null. The other signal fields are
 * put directly, next to two literal numbers that do not come from the signals.
 */
package com.alvotia.internal

import org.json.JSONObject

object PayloadJsonSerializer : (DeviceSignals) -> JSONObject {
    override fun invoke(signals: DeviceSignals): JSONObject {
        val timestampKey = StringConstantsW.constant1
        return JSONObject().apply {
            put(timestampKey, signals.timestamp)
            // With ?.let, a null value leaves the key out of the JSON entirely rather than writing
            // a JSON null.
            signals.model?.let {
                put(StringConstantsW.constant2, it)
            }
            signals.brand?.let {
                put(StringConstantsW.constant3, it)
            }
            put(StringConstantsW.constant4, signals.osVersion)
            signals.locale?.let {
                put(StringConstantsW.constant5, it)
            }
            signals.timezone?.let {
                put(StringConstantsW.constant6, it)
            }
            put(StringConstantsW.constant7, signals.carrier)
            put(StringConstantsW.constant8, signals.networkType)
            put(StringConstantsW.constant9, signals.screenSize)
            put(StringConstantsW.constant10, 70403)
            put(StringConstantsW.constant11, signals.uptime)
            put(StringConstantsW.constant12, signals.appVersion)
            put(StringConstantsW.constant13, 1755630788835L)
        }
    }
}

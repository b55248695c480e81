/*
 * Reads a JSON object into a QuadTokenRecord. A key that is missing or holds JSON null yields null
 * instead of throwing.
 */
package com.alvotia.internal

import org.json.JSONObject

object JsonToRecordMapper2 : Function1<JSONObject, QuadTokenRecord> {
    override fun invoke(json: JSONObject): QuadTokenRecord {
        val packageName = if (!json.isNull(DeviceInfoJson.keyName)) json.getString(DeviceInfoJson.keyName) else null
        val versionName = if (!json.isNull(DeviceInfoJson.keyValue)) json.getString(DeviceInfoJson.keyValue) else null
        // getInt throws JSONException if the value is present but cannot be read as a number.
        val versionCode = if (!json.isNull(DeviceInfoJson.keyCode)) json.getInt(DeviceInfoJson.keyCode) else null
        val firstInstallTime = if (!json.isNull(DeviceInfoJson.keyDetail)) json.getString(DeviceInfoJson.keyDetail) else null
        // The integer from keyCode is passed first, followed by the keyName, keyValue and
        // keyDetail strings.
        return QuadTokenRecord(versionCode, packageName, versionName, firstInstallTime)
    }
}

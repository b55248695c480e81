package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

object EventJsonParser : (JSONObject) -> DeviceSignalPayload2 {
    override fun invoke(json: JSONObject): DeviceSignalPayload2 =
        DeviceSignalPayload2(
            accountId = if (!json.isNull(SignalJsonMapper.textKey1)) json.getString(SignalJsonMapper.textKey1) else null,
            externalId = if (!json.isNull(SignalJsonMapper.textKey2)) json.getString(SignalJsonMapper.textKey2) else null,
            deviceId = if (!json.isNull(SignalJsonMapper.textKey3)) json.getString(SignalJsonMapper.textKey3) else null,
            installId = if (!json.isNull(SignalJsonMapper.textKey4)) json.getString(SignalJsonMapper.textKey4) else null,
            appVersion = if (!json.isNull(SignalJsonMapper.textKey5)) json.getString(SignalJsonMapper.textKey5) else null,
            timestamp = if (!json.isNull(SignalJsonMapper.longKey1)) json.getLong(SignalJsonMapper.longKey1) else null,
            osVersion = if (!json.isNull(SignalJsonMapper.textKey6)) json.getString(SignalJsonMapper.textKey6) else null,
            isRooted = if (!json.isNull(SignalJsonMapper.boolKey1)) json.getBoolean(SignalJsonMapper.boolKey1) else null,
            batteryLevel = if (!json.isNull(SignalJsonMapper.intKey1)) json.getInt(SignalJsonMapper.intKey1) else null,
            screenWidth = if (!json.isNull(SignalJsonMapper.intKey2)) json.getInt(SignalJsonMapper.intKey2) else null,
            latitude = if (!json.isNull(SignalJsonMapper.doubleKey1)) json.getDouble(SignalJsonMapper.doubleKey1) else null,
            screenHeight = if (!json.isNull(SignalJsonMapper.intKey3)) json.getInt(SignalJsonMapper.intKey3) else null,
            carrier = if (!json.isNull(SignalJsonMapper.textKey7)) json.getString(SignalJsonMapper.textKey7) else null,
            locale = if (!json.isNull(SignalJsonMapper.textKey8)) json.getString(SignalJsonMapper.textKey8) else null,
            timezone = if (!json.isNull(SignalJsonMapper.textKey9)) json.getString(SignalJsonMapper.textKey9) else null,
            networkType = if (!json.isNull(SignalJsonMapper.textKey10)) json.getString(SignalJsonMapper.textKey10) else null,
            ipAddress = if (!json.isNull(SignalJsonMapper.textKey11)) json.getString(SignalJsonMapper.textKey11) else null,
            userAgent = if (!json.isNull(SignalJsonMapper.textKey12)) json.getString(SignalJsonMapper.textKey12) else null,
            firstSeen = if (!json.isNull(SignalJsonMapper.longKey2)) json.getLong(SignalJsonMapper.longKey2) else null,
            lastSeen = if (!json.isNull(SignalJsonMapper.longKey3)) json.getLong(SignalJsonMapper.longKey3) else null,
            isEmulator = if (!json.isNull(SignalJsonMapper.boolKey2)) json.getBoolean(SignalJsonMapper.boolKey2) else null,
            isDebuggable = if (!json.isNull(SignalJsonMapper.boolKey3)) json.getBoolean(SignalJsonMapper.boolKey3) else null,
            manufacturer = if (!json.isNull(SignalJsonMapper.textKey13)) json.getString(SignalJsonMapper.textKey13) else null,
            model = if (!json.isNull(SignalJsonMapper.textKey14)) json.getString(SignalJsonMapper.textKey14) else null,
            installedApps = if (!json.isNull(SignalJsonMapper.listKey1)) readList(json.getJSONArray(SignalJsonMapper.listKey1)) else null,
            permissions = if (!json.isNull(SignalJsonMapper.listKey2)) readList(json.getJSONArray(SignalJsonMapper.listKey2)) else null,
            uptime = if (!json.isNull(SignalJsonMapper.longKey4)) json.getLong(SignalJsonMapper.longKey4) else null,
            accuracy = if (!json.isNull(SignalJsonMapper.floatKey1)) json.getDouble(SignalJsonMapper.floatKey1).toFloat() else null,
            longitude = if (!json.isNull(SignalJsonMapper.doubleKey2)) json.getDouble(SignalJsonMapper.doubleKey2) else null,
            altitude = if (!json.isNull(SignalJsonMapper.doubleKey3)) json.getDouble(SignalJsonMapper.doubleKey3) else null,
            isCharging = if (!json.isNull(SignalJsonMapper.boolKey4)) json.getBoolean(SignalJsonMapper.boolKey4) else null,
            isVpn = if (!json.isNull(SignalJsonMapper.boolKey5)) json.getBoolean(SignalJsonMapper.boolKey5) else null,
            sdkVersion = if (!json.isNull(SignalJsonMapper.textKey15)) json.getString(SignalJsonMapper.textKey15) else null,
            diskFree = if (!json.isNull(SignalJsonMapper.longKey5)) json.getLong(SignalJsonMapper.longKey5) else null,
            gpsProvider = if (!json.isNull(SignalJsonMapper.textKey16)) json.getString(SignalJsonMapper.textKey16) else null,
            isMock = if (!json.isNull(SignalJsonMapper.boolKey6)) json.getBoolean(SignalJsonMapper.boolKey6) else null,
            referrer = if (!json.isNull(SignalJsonMapper.textKey17)) json.getString(SignalJsonMapper.textKey17) else null,
            campaign = if (!json.isNull(SignalJsonMapper.textKey18)) json.getString(SignalJsonMapper.textKey18) else null,
            memoryTotal = if (!json.isNull(SignalJsonMapper.longKey6)) json.getLong(SignalJsonMapper.longKey6) else null,
            memoryFree = if (!json.isNull(SignalJsonMapper.longKey7)) json.getLong(SignalJsonMapper.longKey7) else null,
            buildId = if (!json.isNull(SignalJsonMapper.textKey19)) json.getString(SignalJsonMapper.textKey19) else null,
            bootloader = if (!json.isNull(SignalJsonMapper.textKey20)) json.getString(SignalJsonMapper.textKey20) else null,
            cpuCores = if (!json.isNull(SignalJsonMapper.intKey4)) json.getInt(SignalJsonMapper.intKey4) else null,
            kernelVersion = if (!json.isNull(SignalJsonMapper.textKey21)) json.getString(SignalJsonMapper.textKey21) else null,
            fingerprint = if (!json.isNull(SignalJsonMapper.textKey22)) json.getString(SignalJsonMapper.textKey22) else null,
            sessionStart = if (!json.isNull(SignalJsonMapper.longKey8)) json.getLong(SignalJsonMapper.longKey8) else null,
            eventName = if (!json.isNull(SignalJsonMapper.textKey23)) json.getString(SignalJsonMapper.textKey23) else null,
            eventType = if (!json.isNull(SignalJsonMapper.textKey24)) json.getString(SignalJsonMapper.textKey24) else null,
            history = if (!json.isNull(SignalJsonMapper.listKey3)) readList(json.getJSONArray(SignalJsonMapper.listKey3)) else null,
            pageUrl = if (!json.isNull(SignalJsonMapper.textKey25)) json.getString(SignalJsonMapper.textKey25) else null,
            sensors = if (!json.isNull(SignalJsonMapper.listKey4)) readList(json.getJSONArray(SignalJsonMapper.listKey4)) else null,
            wifiNetworks = if (!json.isNull(SignalJsonMapper.listKey5)) readList(json.getJSONArray(SignalJsonMapper.listKey5)) else null,
            bluetoothDevices = if (!json.isNull(SignalJsonMapper.listKey6)) readList(json.getJSONArray(SignalJsonMapper.listKey6)) else null,
            orientation = if (!json.isNull(SignalJsonMapper.intKey5)) json.getInt(SignalJsonMapper.intKey5) else null,
            touchEvents = if (!json.isNull(SignalJsonMapper.listKey7)) readList(json.getJSONArray(SignalJsonMapper.listKey7)) else null,
            gestures = if (!json.isNull(SignalJsonMapper.listKey8)) readList(json.getJSONArray(SignalJsonMapper.listKey8)) else null,
            cellTowers = if (!json.isNull(SignalJsonMapper.listKey9)) readList(json.getJSONArray(SignalJsonMapper.listKey9)) else null,
            accelerometerReadings = if (!json.isNull(SignalJsonMapper.listKey10)) readList(json.getJSONArray(SignalJsonMapper.listKey10)) else null,
            gyroReadings = if (!json.isNull(SignalJsonMapper.listKey11)) readList(json.getJSONArray(SignalJsonMapper.listKey11)) else null,
            errors = if (!json.isNull(SignalJsonMapper.listKey12)) readList(json.getJSONArray(SignalJsonMapper.listKey12)) else null,
            logs = if (!json.isNull(SignalJsonMapper.listKey13)) readList(json.getJSONArray(SignalJsonMapper.listKey13)) else null,
            signature = if (!json.isNull(SignalJsonMapper.textKey26)) json.getString(SignalJsonMapper.textKey26) else null,
            startTime = if (!json.isNull(SignalJsonMapper.longKey9)) json.getLong(SignalJsonMapper.longKey9) else null,
            endTime = if (!json.isNull(SignalJsonMapper.longKey10)) json.getLong(SignalJsonMapper.longKey10) else null,
            isTest = if (!json.isNull(SignalJsonMapper.boolKey7)) json.getBoolean(SignalJsonMapper.boolKey7) else null
        )

    private fun readList(array: JSONArray): ArrayList<String> {
        val list = ArrayList<String>()
        val length = array.length()
        var index = 0
        while (index < length) {
            index = JsonArrayAppender.appendStringAndSum(array, index, list, index, 1)
        }
        return list
    }
}

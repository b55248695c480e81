package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

object EventJsonParser : (JSONObject) -> DeviceSignalPayload2 {
    override fun invoke(json: JSONObject): DeviceSignalPayload2 =
        DeviceSignalPayload2(
            provider = if (!json.isNull(SignalJsonMapper.textKey1)) json.getString(SignalJsonMapper.textKey1) else null,
            iRefToken = if (!json.isNull(SignalJsonMapper.textKey2)) json.getString(SignalJsonMapper.textKey2) else null,
            installerPackage = if (!json.isNull(SignalJsonMapper.textKey3)) json.getString(SignalJsonMapper.textKey3) else null,
            manufacturer = if (!json.isNull(SignalJsonMapper.textKey4)) json.getString(SignalJsonMapper.textKey4) else null,
            model = if (!json.isNull(SignalJsonMapper.textKey5)) json.getString(SignalJsonMapper.textKey5) else null,
            serial = if (!json.isNull(SignalJsonMapper.longKey1)) json.getLong(SignalJsonMapper.longKey1) else null,
            androidId = if (!json.isNull(SignalJsonMapper.textKey6)) json.getString(SignalJsonMapper.textKey6) else null,
            autoTimeState = if (!json.isNull(SignalJsonMapper.boolKey1)) json.getBoolean(SignalJsonMapper.boolKey1) else null,
            platform = if (!json.isNull(SignalJsonMapper.intKey1)) json.getInt(SignalJsonMapper.intKey1) else null,
            platformVersion = if (!json.isNull(SignalJsonMapper.intKey2)) json.getInt(SignalJsonMapper.intKey2) else null,
            androidVersionCheck = if (!json.isNull(SignalJsonMapper.doubleKey1)) json.getDouble(SignalJsonMapper.doubleKey1) else null,
            batteryLevel = if (!json.isNull(SignalJsonMapper.intKey3)) json.getInt(SignalJsonMapper.intKey3) else null,
            batteryState = if (!json.isNull(SignalJsonMapper.textKey7)) json.getString(SignalJsonMapper.textKey7) else null,
            installerAppStore = if (!json.isNull(SignalJsonMapper.textKey8)) json.getString(SignalJsonMapper.textKey8) else null,
            deviceName = if (!json.isNull(SignalJsonMapper.textKey9)) json.getString(SignalJsonMapper.textKey9) else null,
            deviceType = if (!json.isNull(SignalJsonMapper.textKey10)) json.getString(SignalJsonMapper.textKey10) else null,
            installId = if (!json.isNull(SignalJsonMapper.textKey11)) json.getString(SignalJsonMapper.textKey11) else null,
            installTimestamp = if (!json.isNull(SignalJsonMapper.textKey12)) json.getString(SignalJsonMapper.textKey12) else null,
            totalStorage = if (!json.isNull(SignalJsonMapper.longKey2)) json.getLong(SignalJsonMapper.longKey2) else null,
            availableStorage = if (!json.isNull(SignalJsonMapper.longKey3)) json.getLong(SignalJsonMapper.longKey3) else null,
            simVoiceMail = if (!json.isNull(SignalJsonMapper.boolKey2)) json.getBoolean(SignalJsonMapper.boolKey2) else null,
            isDeviceRooted = if (!json.isNull(SignalJsonMapper.boolKey3)) json.getBoolean(SignalJsonMapper.boolKey3) else null,
            wifiSsid = if (!json.isNull(SignalJsonMapper.textKey13)) json.getString(SignalJsonMapper.textKey13) else null,
            wifiBssid = if (!json.isNull(SignalJsonMapper.textKey14)) json.getString(SignalJsonMapper.textKey14) else null,
            simCountryIso = if (!json.isNull(SignalJsonMapper.listKey1)) readList(json.getJSONArray(SignalJsonMapper.listKey1)) else null,
            simCarrierName = if (!json.isNull(SignalJsonMapper.listKey2)) readList(json.getJSONArray(SignalJsonMapper.listKey2)) else null,
            screenHeight = if (!json.isNull(SignalJsonMapper.longKey4)) json.getLong(SignalJsonMapper.longKey4) else null,
            screenDpi = if (!json.isNull(SignalJsonMapper.floatKey1)) json.getDouble(SignalJsonMapper.floatKey1).toFloat() else null,
            screenWidth = if (!json.isNull(SignalJsonMapper.doubleKey2)) json.getDouble(SignalJsonMapper.doubleKey2) else null,
            screenDensity = if (!json.isNull(SignalJsonMapper.doubleKey3)) json.getDouble(SignalJsonMapper.doubleKey3) else null,
            isTrustedInstallerApp = if (!json.isNull(SignalJsonMapper.boolKey4)) json.getBoolean(SignalJsonMapper.boolKey4) else null,
            isDeviceEmulated = if (!json.isNull(SignalJsonMapper.boolKey5)) json.getBoolean(SignalJsonMapper.boolKey5) else null,
            ro = if (!json.isNull(SignalJsonMapper.textKey15)) json.getString(SignalJsonMapper.textKey15) else null,
            timestamp = if (!json.isNull(SignalJsonMapper.longKey5)) json.getLong(SignalJsonMapper.longKey5) else null,
            host = if (!json.isNull(SignalJsonMapper.textKey16)) json.getString(SignalJsonMapper.textKey16) else null,
            isAdbEnabled = if (!json.isNull(SignalJsonMapper.boolKey6)) json.getBoolean(SignalJsonMapper.boolKey6) else null,
            firstInstallTime = if (!json.isNull(SignalJsonMapper.textKey17)) json.getString(SignalJsonMapper.textKey17) else null,
            timeZone = if (!json.isNull(SignalJsonMapper.textKey18)) json.getString(SignalJsonMapper.textKey18) else null,
            fontScale = if (!json.isNull(SignalJsonMapper.longKey6)) json.getLong(SignalJsonMapper.longKey6) else null,
            isInSandbox = if (!json.isNull(SignalJsonMapper.longKey7)) json.getLong(SignalJsonMapper.longKey7) else null,
            alarmWallUtcOffset = if (!json.isNull(SignalJsonMapper.textKey19)) json.getString(SignalJsonMapper.textKey19) else null,
            androidBuildId = if (!json.isNull(SignalJsonMapper.textKey20)) json.getString(SignalJsonMapper.textKey20) else null,
            updateTime = if (!json.isNull(SignalJsonMapper.intKey4)) json.getInt(SignalJsonMapper.intKey4) else null,
            systemTime = if (!json.isNull(SignalJsonMapper.textKey21)) json.getString(SignalJsonMapper.textKey21) else null,
            properties = if (!json.isNull(SignalJsonMapper.textKey22)) json.getString(SignalJsonMapper.textKey22) else null,
            alarmTriggerAtTime = if (!json.isNull(SignalJsonMapper.longKey8)) json.getLong(SignalJsonMapper.longKey8) else null,
            alarmUtcOffset = if (!json.isNull(SignalJsonMapper.textKey23)) json.getString(SignalJsonMapper.textKey23) else null,
            bootloader = if (!json.isNull(SignalJsonMapper.textKey24)) json.getString(SignalJsonMapper.textKey24) else null,
            osMajorVersion = if (!json.isNull(SignalJsonMapper.listKey3)) readList(json.getJSONArray(SignalJsonMapper.listKey3)) else null,
            managingPackage = if (!json.isNull(SignalJsonMapper.textKey25)) json.getString(SignalJsonMapper.textKey25) else null,
            isDexLoaded = if (!json.isNull(SignalJsonMapper.listKey4)) readList(json.getJSONArray(SignalJsonMapper.listKey4)) else null,
            packageDetails = if (!json.isNull(SignalJsonMapper.listKey5)) readList(json.getJSONArray(SignalJsonMapper.listKey5)) else null,
            disabledPackages = if (!json.isNull(SignalJsonMapper.listKey6)) readList(json.getJSONArray(SignalJsonMapper.listKey6)) else null,
            packageCount = if (!json.isNull(SignalJsonMapper.intKey5)) json.getInt(SignalJsonMapper.intKey5) else null,
            supportedAbis = if (!json.isNull(SignalJsonMapper.listKey7)) readList(json.getJSONArray(SignalJsonMapper.listKey7)) else null,
            isWifiUnmetered = if (!json.isNull(SignalJsonMapper.listKey8)) readList(json.getJSONArray(SignalJsonMapper.listKey8)) else null,
            isLocationVpn = if (!json.isNull(SignalJsonMapper.listKey9)) readList(json.getJSONArray(SignalJsonMapper.listKey9)) else null,
            wifiIp = if (!json.isNull(SignalJsonMapper.listKey10)) readList(json.getJSONArray(SignalJsonMapper.listKey10)) else null,
            wifiEnabled = if (!json.isNull(SignalJsonMapper.listKey11)) readList(json.getJSONArray(SignalJsonMapper.listKey11)) else null,
            wifiConnected = if (!json.isNull(SignalJsonMapper.listKey12)) readList(json.getJSONArray(SignalJsonMapper.listKey12)) else null,
            isCharging = if (!json.isNull(SignalJsonMapper.listKey13)) readList(json.getJSONArray(SignalJsonMapper.listKey13)) else null,
            locale = if (!json.isNull(SignalJsonMapper.textKey26)) json.getString(SignalJsonMapper.textKey26) else null,
            serialHash = if (!json.isNull(SignalJsonMapper.longKey9)) json.getLong(SignalJsonMapper.longKey9) else null,
            androidIdHash = if (!json.isNull(SignalJsonMapper.longKey10)) json.getLong(SignalJsonMapper.longKey10) else null,
            wifiBssidHash = if (!json.isNull(SignalJsonMapper.boolKey7)) json.getBoolean(SignalJsonMapper.boolKey7) else null
        )

    private fun readList(array: JSONArray): ArrayList<String> {
        val list = ArrayList<String>()
        val length = array.length()
        var index = 0
        while (index < length) {
            index = JsonStringListReader.appendStringAndSum(array, index, list, index, 1)
        }
        return list
    }
}

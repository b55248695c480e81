package com.alvotia.internal

import org.json.JSONObject

internal class JsonToConfigParser : (JSONObject) -> DeviceFingerprint {
    companion object {
        @JvmField
        val instance = JsonToConfigParser()
    }

    override fun invoke(json: JSONObject): DeviceFingerprint = DeviceFingerprint(if (!json.isNull(DeviceFingerprintKeys.CLIENT_ID_KEY)) json.getString(DeviceFingerprintKeys.CLIENT_ID_KEY) else null, if (!json.isNull(DeviceFingerprintKeys.SESSION_ID_KEY)) json.getString(DeviceFingerprintKeys.SESSION_ID_KEY) else null, if (!json.isNull(DeviceFingerprintKeys.TOKEN_KEY)) json.getString(DeviceFingerprintKeys.TOKEN_KEY) else null, if (!json.isNull(DeviceFingerprintKeys.USER_AGENT_KEY)) json.getString(DeviceFingerprintKeys.USER_AGENT_KEY) else null, if (!json.isNull(DeviceFingerprintKeys.LOCALE_KEY)) json.getString(DeviceFingerprintKeys.LOCALE_KEY) else null, if (!json.isNull(DeviceFingerprintKeys.APP_VERSION_KEY)) json.getString(DeviceFingerprintKeys.APP_VERSION_KEY) else null, if (!json.isNull(DeviceFingerprintKeys.OS_VERSION_KEY)) json.getString(DeviceFingerprintKeys.OS_VERSION_KEY) else null, if (!json.isNull(DeviceFingerprintKeys.MODEL_KEY)) json.getString(DeviceFingerprintKeys.MODEL_KEY) else null, if (!json.isNull(DeviceFingerprintKeys.BRAND_KEY)) json.getString(DeviceFingerprintKeys.BRAND_KEY) else null, if (!json.isNull(DeviceFingerprintKeys.INSTALL_ID_KEY)) json.getString(DeviceFingerprintKeys.INSTALL_ID_KEY) else null, if (!json.isNull(DeviceFingerprintKeys.PACKAGE_NAME_KEY)) json.getString(DeviceFingerprintKeys.PACKAGE_NAME_KEY) else null)
}

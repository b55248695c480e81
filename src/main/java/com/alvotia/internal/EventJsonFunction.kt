/*
 * Wraps EventJsonMapper.toJson as a function value that converts a DeviceProfile into a
 * JSONObject.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object EventJsonFunction : (DeviceProfile) -> JSONObject {
    override fun invoke(deviceProfile: DeviceProfile): JSONObject =
        EventJsonMapper.toJson(deviceProfile)
}

package com.alvotia.internal

internal object EventJsonFunction : (DeviceProfile) -> String {
    override fun invoke(deviceProfile: DeviceProfile): String =
        EventJsonMapper.toJson(deviceProfile)
}

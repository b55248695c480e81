package com.alvotia.internal

/**
 * Singleton function that maps a [DeviceInfoRecord].
 *
 * Delegates directly to [DeviceDataJson.toJson].
 */
internal object EventTransformFunction : (DeviceInfoRecord) -> Any? {
    override fun invoke(device: DeviceInfoRecord): Any? =
        DeviceDataJson.toJson(device)
}

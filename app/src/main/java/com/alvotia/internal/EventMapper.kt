/*
 * Wraps SignalJsonMapper.toJson as a function value taking a DeviceSignalPayload2.
 */
package com.alvotia.internal

internal object EventMapper : (DeviceSignalPayload2) -> Any? {

    override fun invoke(payload: DeviceSignalPayload2): Any? {
        return SignalJsonMapper.toJson(payload)
    }
}

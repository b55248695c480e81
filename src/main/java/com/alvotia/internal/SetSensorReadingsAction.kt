package com.alvotia.internal

internal class SetSensorReadingsAction(val items: ArrayList<*>?) : (SignalPayload) -> Unit {
    override fun invoke(payload: SignalPayload) {
        payload.sensorReadings = items
    }
}

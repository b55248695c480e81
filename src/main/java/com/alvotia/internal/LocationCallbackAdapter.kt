package com.alvotia.internal

import android.location.Location

internal class LocationCallbackAdapter(val callback: LocationResultCallback, val processor: DeviceLocationHost) : Function1<Location?, Unit> {
    override fun invoke(p1: Location?) {
        if (p1 == null) {
            callback.onResult(null)
            return
        }

        val metadata = processor.locationParser.parse(p1)
        val mapped = processor.resultMapper.map(
            p1 to metadata
        )
        callback.onResult(mapped)
    }
}

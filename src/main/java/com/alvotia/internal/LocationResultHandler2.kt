/*
 * Handles a location callback. The work is gated by ConditionalRunner on the engine, and the
 * callback always gets exactly one result when the block runs.
 */
package com.alvotia.internal

import android.location.Location

/** Location callback: enriches the received location and forwards the mapped result to the callback. */
class LocationResultHandler2(
    val engine: LocationProvider,
    val callback: CallbackSink,
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // If runIfAllowed skips the block, the callback is not called at all for this location.
        ConditionalRunner.runIfAllowed(engine) { resolveLocation(location, callback, engine) }
    }

    companion object {
        private fun resolveLocation(
            location: Location?,
            callback: CallbackSink,
            engine: LocationProvider,
        ) {
            // A missing location is reported as a null result, skipping the enricher and mapper.
            if (location == null) {
                callback.onResult(null)
                return
            }

            val resolution = engine.locationEnricher.enrich(location)
            // The mapper receives the raw location paired with its enrichment as a Pair.
            val event = engine.resultMapper.map(location to resolution)
            callback.onResult(event)
        }
    }
}

/*
 * Deferred action that builds an event through the owner's eventFactory and pairs it with an
 * optional location sample. It then stores that pair in the owner's payloadHolder, replacing the
 * previous pair.
 */
package com.alvotia.internal

import com.alvotia.EventLocation
import com.alvotia.EventProperties

internal class LocationUpdateAction(
    val owner:        EventDispatcher2,
    val eventName:    String,
    val location:     EventLocation?,
    val sessionId:    String,
    val eventType:    String,
    val properties:   EventProperties?,
    val extra: String,
): () -> Unit {

    override fun invoke() {
        val payload = owner.eventFactory.buildEvent(
            eventName,
            eventType,
            properties,
            sessionId,
            extra
        )

        // A null location gives a null sample, so the pair is still stored.
        val locationInfo = location?.let { LocationSample(it.latitude, it.longitude, it.timestamp) }

        val pair = KeyPair3(payload, locationInfo)
        owner.payloadHolder.payload.set(pair)
    }
}

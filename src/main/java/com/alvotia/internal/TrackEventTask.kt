/*
 * Builds an event payload through the dispatcher's factory from the name, screen, properties, user
 * id and session token, passing them in that order. The address is not given to the factory:
 * EventAddressMapper maps it on its own, and that result is paired with the payload. The pair is
 * then stored in the dispatcher's pendingResult holder.
 */
package com.alvotia.internal

import com.alvotia.EventAddress
import com.alvotia.EventProperties

internal class TrackEventTask(
    private val tracker: EventDispatcher2,
    private val eventName: String,
    private val address: EventAddress,
    private val screenName: String,
    private val properties: EventProperties,
    private val userId: String,
    private val sessionToken: String
) : () -> Unit {
    override fun invoke() {
        val payload = tracker.eventFactory.buildEvent(
            eventName,
            screenName,
            properties,
            userId,
            sessionToken
        )
        val geo = EventAddressMapper.mapAddress(address)
        val clockInfo = EventRecordAddressPair(payload, geo)
        tracker.pendingResultProvider.pendingResult.set(clockInfo)
    }
}

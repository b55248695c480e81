/*
 * Runs as a deferred task that builds an event payload from the session, user, properties, app ID
 * and event name. It then maps the optional address and publishes both in the client's result
 * holder. The task returns nothing, so its output is seen only through
 * client.resultHolderTask.resultRef.
 */
package com.alvotia.internal

import com.alvotia.EventAddress
import com.alvotia.EventProperties

internal class EventStoreTask(
    private val client: EventDispatcher2,
    private val sessionId: String,
    private val address: EventAddress?,
    private val userId: String?,
    private val properties: EventProperties?,
    private val appId: String,
    private val eventName: String,
) : () -> Unit {
    override fun invoke() {
        val payload =
            client.eventFactory.buildEvent(
                sessionId,
                userId,
                properties,
                appId,
                eventName,
            )
        // address may be null, and it is passed to mapAddress unchanged.
        val addressPayload = EventAddressMapper.mapAddress(address)
        val pair =
            EventRecordAddressPair(
                payload,
                addressPayload,
            )
        // Payload and address are stored as a single pair, so a reader gets both from one read.
        client.resultHolderTask.resultRef.set(pair)
    }
}

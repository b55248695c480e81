package com.alvotia.internal

import com.alvotia.EventAddress
import com.alvotia.EventProperties

/**
 * Validates the account and external ids, then dispatches a [TrackEventTask]
 * carrying the given event data.
 *
 * @property accountId Account identifier
 * @property externalId External identifier
 * @property address Event address
 * @property eventName Event name
 * @property properties Event properties
 * @property payloadId Payload identifier
 */
internal class SendEventAction(
    private val accountId: String,
    private val externalId: String,
    private val address: EventAddress,
    private val eventName: String,
    private val properties: EventProperties,
    private val payloadId: String,
) : () -> Unit {
    override fun invoke() {
        ArgumentValidator.validate(accountId, "accountId")
        ArgumentValidator.validate(externalId, "externalId")
        val eventDispatcher = SdkRegistry.getEventDispatcher()
        eventDispatcher.dispatch(
            DefaultSpec.eventSpec,
            TrackEventTask(
                eventDispatcher = eventDispatcher,
                externalId = externalId,
                address = address,
                eventName = eventName,
                properties = properties,
                payloadId = payloadId,
                accountId = accountId,
            ),
        )
    }
}

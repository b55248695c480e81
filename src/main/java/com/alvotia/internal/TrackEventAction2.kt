/*
 * Deferred action that checks accountId and externalId through ArgumentValidator, then fetches the
 * location service from SdkRegistry and dispatches a LocationUpdateAction carrying the event data
 * under DispatchKey.DEFAULT. The checks run before the service is fetched, so if either check
 * throws, nothing is dispatched.
 */
package com.alvotia.internal

import com.alvotia.EventLocation
import com.alvotia.EventProperties

class TrackEventAction2(
    val accountId: String,
    val externalId: String,
    val location: EventLocation,
    val eventName: String,
    val label: String,
    val properties: EventProperties,
) : () -> Unit {
    override fun invoke() {
        ArgumentValidator.validate(accountId, "accountId")
        ArgumentValidator.validate(externalId, "externalId")
        val eventDispatcher: StateMachineLocationService2 = SdkRegistry.getLocationService()
        // The action receives the same dispatcher it is queued on, along with the stored event
        // fields.
        eventDispatcher.dispatch(
            DispatchKey.DEFAULT,
            LocationUpdateAction(
                eventDispatcher,
                externalId,
                location,
                eventName,
                label,
                properties,
                accountId,
            ),
        )
    }
}

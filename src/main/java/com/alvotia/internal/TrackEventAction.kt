/*
 * Validates the account and external ids, then hands an EventStoreTask built from all fields to
 * the location service for dispatch on PrimaryEndpoint.
 */
package com.alvotia.internal

import com.alvotia.EventAddress
import com.alvotia.EventProperties

internal class TrackEventAction(
    val accountId: String,
    val externalId: String,
    val address: EventAddress?,
    val token: String?,
    val properties: EventProperties?,
    val source: String
) : () -> Unit {
    override fun invoke() {
        ArgumentValidator.validate(accountId, "accountId")
        ArgumentValidator.validate(externalId, "externalId")
        val locationService = SdkRegistry.getLocationService()
        val async = PrimaryEndpoint.INSTANCE
        // EventStoreTask takes accountId as its last argument, not first as this class declares
        // it.
        val runnable = EventStoreTask(
            locationService, externalId, address, token, properties, source, accountId
        )
        locationService.dispatch(async, runnable)
    }
}

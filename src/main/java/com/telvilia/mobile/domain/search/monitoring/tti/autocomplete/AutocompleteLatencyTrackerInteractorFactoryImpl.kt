/*
 * Makes a new AutocompleteLatencyTrackerInteractor on every call and passes the logger factory,
 * device user and ixid straight through, with no caching.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete

import com.telvilia.mobile.common.account.DeviceUser

class AutocompleteLatencyTrackerInteractorFactoryImpl : AutocompleteLatencyTrackerInteractorFactory {
    override fun create(
        autocompleteTtiLoggerFactory: AutocompleteTtiLoggerFactory,
        deviceUser: DeviceUser,
        ixid: String
    ): AutocompleteLatencyTrackerInteractor {
        return AutocompleteLatencyTrackerInteractor(
            autocompleteTtiLoggerFactory = autocompleteTtiLoggerFactory,
            deviceUser = deviceUser,
            ixid = ixid
        )
    }
}

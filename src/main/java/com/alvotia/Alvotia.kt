package com.alvotia

import android.app.Application
import com.alvotia.internal.AppContextHolder2
import com.alvotia.internal.FlagSet
import com.alvotia.internal.SdkComponents
import com.alvotia.internal.SdkRegistry
import com.alvotia.internal.TrackEventAction
import com.alvotia.internal.clearAccountIdAction

/**
 * The SDK's public entry: starts it and hands the account id and the login event on to its
 * internal parts.
 */
object Alvotia {

    /** Holds [application] as the SDK's context, builds the SDK's components once and makes them the container. */
    @JvmStatic
    fun init(application: Application) {
        AppContextHolder2.context = application
        SdkRegistry.container.compareAndSet(null, SdkComponents(application, FlagSet()))
    }

    @JvmStatic
    fun setAccountId(accountId: String?) {
        SdkRegistry.getLocationService().cachedValueProvider.setValue(accountId)
    }

    @JvmStatic
    fun clearAccountId() {
        clearAccountIdAction()
    }

    @JvmStatic
    fun sendLoginEvent(accountId: String?, externalId: String?, properties: EventProperties?, status: String) {
        TrackEventAction(accountId.orEmpty(), externalId.orEmpty(), null, null, properties, status).invoke()
    }
}

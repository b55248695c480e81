/*
 * Gives the payment module assorted settings: no default shared preferences, the network error
 * message from app resources, a kill intent filter and a fixed horizontal margin.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.payment.configuration.IETCConfigProvider

class ETCConfigProvider(private val context: Context) : IETCConfigProvider {
    /**
     * Returning null means this provider supplies no shared preferences.
     */
    override fun getDefaultSharedPref(): SharedPreferences? {
        return null
    }

    override fun getDefaultNetworkErrorMessage(): String {
        // The message is resolved from the context on every call, so it follows the context's
        // current configuration.
        return context.getString(R.string.msg_network_status_error)
    }

    override fun getKillIntentFilter(): IntentFilter? {
        // Matches only intents with action "kill" and MIME type "com.telvilia.mobile/killAll".
        return IntentFilter.create("kill", "com.telvilia.mobile/killAll")
    }

    override fun getAppHorizontalMargin(): Int {
        return 16
    }
}

/*
 * Supplies fixed settings to the payment module: a horizontal margin of 16 and the network error
 * string, read from resources on each access. It supplies no shared preferences and no kill intent
 * filter.
 */
package com.telvilia.mobile.business.tw.payment.config

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.payment.configuration.IETCConfigProvider

class ETCConfigProvider(private val context: Context) : IETCConfigProvider {

    override val appHorizontalMargin: Int
        get() {
            return 16
        }

    override val defaultNetworkErrorMessage: String
        get() {
            return context.getString(R.string.network_error_msg)
        }

    override val defaultSharedPref: SharedPreferences?
        get() = null

    override val killIntentFilter: IntentFilter?
        get() = null
}

/*
 * Answers network questions by passing the stored Context to NetworkInfoUtil, and reads the signal
 * level from NetworkConnectivity.
 */
package com.telvilia.mobile.common.util

import android.content.Context
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.foundation.util.net.NetworkConnectivity

class NetworkInfoProviderImpl(private val context: Context) : NetworkInfoProvider {
    override fun getActiveNetworkType(): String {
        return NetworkInfoUtil.getActiveNetworkType(context)
    }

    override fun getOperatorName(): String {
        return NetworkInfoUtil.getOperatorName(context)
    }

    override fun getRefinedOperatorName(): String {
        return NetworkInfoUtil.getRefinedOperatorName(context)
    }

    override fun getSignalLevel(): Int {
        var signalLevel: Int
        // Any exception while reading the signal is caught and reported as -1, so callers get a
        // number instead of the exception.
        try {
            signalLevel = NetworkConnectivity.getSignalLevel()
        } catch (e: Exception) {
            signalLevel = -1
        }
        return signalLevel
    }
}

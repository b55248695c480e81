/*
 * Reads the network-error monitoring switch from shared preferences. CachedABTestSharedPrefImpl
 * writes it under the same key, so both classes see one value.
 */
package com.telvilia.mobile.common.module

import android.content.Context
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppMonitoringCacheSharedPrefImpl @Inject constructor(@ApplicationContext private val context: Context): AppMonitoringCacheSharedPref {

    private val sharedPref = CoupangSharedPref.getInstance(context)

    override fun isNetworkErrorMonitoringEnable(): Boolean {
        // Stays false until updateLazyNetworkErrorMonitoringEnable has committed a value.
        return sharedPref.getBoolean(CachedABTestSharedPrefImpl.LAZY_AMP_NETWORK_ERROR_MONITORING_KEY, false)
    }
}

/*
 * Decides whether the app counts as newly installed. It reads the A/B flag, the first-launch value
 * and a stored preference again on every access of isAppNewInstalled.
 */
package com.telvilia.mobile.domain.startup.onboarding.datasource

import android.content.Context
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.startup.onboarding.repository.NewInstallChecker

class NewInstallCheckerImpl(
    private val context: Context,
    private val firstLaunchValueProvider: () -> String?,
) : NewInstallChecker {
    override val isAppNewInstalled: Boolean
        get() {
            val isTestMode = CommonABTestMap.isNewOnboardingEnabled()
            // With the new onboarding flag on, any value other than exactly NOT FIRST means new,
            // null included. With the flag off, the value must be exactly FIRST and no address
            // count may be stored.
            return if (isTestMode) {
                firstLaunchValueProvider() != "NOT FIRST"
            } else {
                val hasAddressCount = hasAddressCountPref()
                !hasAddressCount && firstLaunchValueProvider() == "FIRST"
            }
        }

    private fun hasAddressCountPref(): Boolean {
        val prefs = context.getSharedPreferences("prefs_intro", Context.MODE_PRIVATE)
        // Integer.MIN_VALUE marks a missing key, so a stored value equal to MIN_VALUE also reads
        // as absent.
        return prefs.getInt("max.address.count", Integer.MIN_VALUE) != Integer.MIN_VALUE
    }
}

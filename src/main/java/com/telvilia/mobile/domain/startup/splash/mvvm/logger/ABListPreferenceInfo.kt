/*
 * Answers whether the AB list has fallback options by reading the flag from ABTestSharedPref on
 * every call.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger

import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref

class ABListPreferenceInfo(private val abTestSharedPref: ABTestSharedPref): ABListInfo {
    override fun hasFallBackOptions(): Boolean {
        return abTestSharedPref.isABListHasFallbackOptions
    }
}

/*
 * Stores onboarding state in shared preferences: whether onboarding was already shown and which
 * onboarding type was last saved. Every read has a default, so no write is needed first.
 */
package com.telvilia.mobile.domain.startup.onboarding.repository

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.intro.common.repository.OnboardingAvailabilityChecker

class OnboardingAvailabilityCheckerImpl(
    private val coupangSharedPref: CoupangSharedPref
) : OnboardingAvailabilityChecker {

    companion object {
        const val ONBOARDING_TYPE = "ONBOARDING_TYPE"
        /**
         * Stays absent until setOnboardingDisplayed runs, so a fresh install reports that
         * onboarding is needed.
         */
        const val PREF_IS_ONBOARDING_DISPLAYED = "is_global_onboarding_displayed"
    }

    override fun getOnboardingType(): String {
        // Falls back to a fixed default type when no type has been saved yet.
        return coupangSharedPref.getString(ONBOARDING_TYPE, "TYPE_C")
    }

    override fun needToDisplayOnboarding(): Boolean {
        return !coupangSharedPref.getBoolean(PREF_IS_ONBOARDING_DISPLAYED, false)
    }

    override fun setOnboardingDisplayed() {
        coupangSharedPref.commitBoolean(PREF_IS_ONBOARDING_DISPLAYED, true)
    }

    override fun setOnboardingType(onboardingType: String) {
        coupangSharedPref.commitString(ONBOARDING_TYPE, onboardingType)
    }
}

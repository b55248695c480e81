/*
 * Looks the onboarding URI up through NetworkSharedPref's request URIs on each get call and keeps
 * no copy of its own.
 */
package com.telvilia.mobile.domain.startup.onboarding.datasource;

import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;

public final class OnboardingUriProviderImpl implements OnboardingUriProvider {

    @Override
    public String get() {
        return NetworkSharedPref.getRequestUris().getOnBoarding();
    }
}

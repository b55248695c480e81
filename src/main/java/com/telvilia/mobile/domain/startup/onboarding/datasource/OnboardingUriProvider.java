/*
 * Returns an onboarding URI string that may be null, so callers must check before use.
 */
package com.telvilia.mobile.domain.startup.onboarding.datasource;

import org.jetbrains.annotations.Nullable;

public interface OnboardingUriProvider {
    @Nullable
    String get();
}

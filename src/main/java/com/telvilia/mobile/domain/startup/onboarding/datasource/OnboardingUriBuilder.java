/*
 * Supplies an onboarding URI string that may be null, so callers must check it.
 */
package com.telvilia.mobile.domain.startup.onboarding.datasource;

import org.jetbrains.annotations.Nullable;

public interface OnboardingUriBuilder {
    @Nullable
    String get();
}

/*
 * Contract for logging onboarding events for a given page, one call when the page is shown and one
 * when its button is clicked.
 */
package com.telvilia.mobile.domain.startup.onboarding.logger;

import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.OnboardingPage;

import org.jetbrains.annotations.NotNull;

public interface OnboardingLogger {

    void logPageImpression(@NotNull OnboardingPage page);

    void logButtonClick(@NotNull OnboardingPage page);
}

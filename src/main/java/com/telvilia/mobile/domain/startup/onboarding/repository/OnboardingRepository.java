/*
 * Repository contract that combines three jobs: fetching onboarding data asynchronously, deciding
 * whether onboarding should show, and recording that it has been shown.
 */
package com.telvilia.mobile.domain.startup.onboarding.repository;

import com.telvilia.mobile.domain.startup.onboarding.model.OnboardingDataVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface OnboardingRepository {

    @NotNull
    Single<OnboardingDataVO> getOnboardingData();

    boolean needToDisplayOnboarding();

    void setOnboardingDisplayed();

}

/*
 * Source of onboarding data, delivered as an RxJava Single that emits one OnboardingDataVO or an
 * error.
 */
package com.telvilia.mobile.domain.startup.onboarding.repository;

import com.telvilia.mobile.domain.startup.onboarding.model.OnboardingDataVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface OnboardingDataSource {

    @NotNull
    Single<OnboardingDataVO> getOnboardingData();

}

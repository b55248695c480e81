/*
 * Hilt entry point installed in the singleton component, so code outside injected classes can
 * fetch the promotion nudge view model factory and the main remote intent builder from the
 * application-wide graph.
 */
package com.telvilia.mobile.domain.home.common;

import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.common.splash.PromotionNudgeViewModel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HomeEntryPoint {
    @NotNull
    PromotionNudgeViewModel.Factory getPromotionNudgeViewModelFactory();

    @NotNull
    MainRemoteIntentBuilder getMainRemoteIntentBuilder();
}

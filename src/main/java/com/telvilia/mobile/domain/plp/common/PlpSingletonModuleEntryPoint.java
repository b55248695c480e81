/*
 * Hilt entry point installed in the singleton component, so code without constructor injection can
 * pull app-wide instances: the dispatcher, the model provider and the intent builders for category
 * listing and recommendation screens. Each getter is marked non-null, so Hilt must be able to
 * provide every binding.
 */
package com.telvilia.mobile.domain.plp.common;

import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface PlpSingletonModuleEntryPoint {
    @NotNull
    PlpDispatcher getPlpDispatcher();
    @NotNull
    PlpModelProvider getPlpModelProvider();

    @NotNull
    CategoryProductListRemoteIntentBuilder getCategoryProductListRemoteIntentBuilder();

    @NotNull
    RecommendationRemoteIntentBuilder getRecommendationRemoteIntentBuilder();
}

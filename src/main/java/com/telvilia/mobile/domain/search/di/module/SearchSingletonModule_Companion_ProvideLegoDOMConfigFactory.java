/*
 * Supplies LegoDOMConfig. The static method calls
 * SearchSingletonModule.Companion.provideLegoDOMConfig(), applies Preconditions.d and casts the
 * result, and get() just forwards to that method.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.commonui.template.LegoDOMConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the ABTestInfo and IntentLink set factories, this binding records the
 * javax.inject.Singleton scope. Even so, get() still holds no instance itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SearchSingletonModule_Companion_ProvideLegoDOMConfigFactory implements Factory<LegoDOMConfig> {
    @Override
    public LegoDOMConfig get() {
        return provideLegoDOMConfig();
    }

    public static LegoDOMConfig provideLegoDOMConfig() {
        return (LegoDOMConfig) Preconditions.d(SearchSingletonModule.Companion.provideLegoDOMConfig());
    }

    private static final class InstanceHolder {
        static final SearchSingletonModule_Companion_ProvideLegoDOMConfigFactory INSTANCE = new SearchSingletonModule_Companion_ProvideLegoDOMConfigFactory();
    }
}

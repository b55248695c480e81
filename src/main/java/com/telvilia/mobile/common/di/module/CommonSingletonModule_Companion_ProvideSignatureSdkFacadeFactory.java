/*
 * Assembles the SignatureSdkFacade from four inputs: an ABTestMap, a FeatureFlagMap, the
 * application Context and a CrashlyticsWrapper. get() resolves each provider in that order and
 * passes the values, in the same order, to the static method. That method delegates to
 * CommonSingletonModule.Companion.provideSignatureSdkFacade and returns the result through
 * Preconditions.d.
 */
package com.telvilia.mobile.common.di.module;

import android.content.Context;

import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.signature.SignatureSdkFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier belongs to the single Context input, so the graph supplies the
 * application-level Context here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideSignatureSdkFacadeFactory implements Factory<SignatureSdkFacade> {
  private Provider<ABTestMap> abTestMapProvider;

  private Provider<FeatureFlagMap> featureFlagMapProvider;

  private Provider<Context> contextProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public SignatureSdkFacade get() {
    // Every call resolves all four providers again, and none of the values is kept in this
    // factory.
    return provideSignatureSdkFacade(abTestMapProvider.get(), featureFlagMapProvider.get(), contextProvider.get(), wrapperProvider.get());
  }

  public static SignatureSdkFacade provideSignatureSdkFacade(ABTestMap abTestMap,
      FeatureFlagMap featureFlagMap, Context context, CrashlyticsWrapper wrapper) {
    return Preconditions.d(CommonSingletonModule.Companion.provideSignatureSdkFacade(abTestMap, featureFlagMap, context, wrapper));
  }
}

/*
 * Builds the exposure condition repository from four providers: shared preferences, current time,
 * crash-reporting wrapper and Gson. get() pulls one value from each provider, casts it to its
 * expected type and passes all four to newInstance. newInstance calls the constructor with the
 * arguments in that same fixed order.
 */
package com.telvilia.mobile.domain.sdp.business.utnudge;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded as metadata here; the factory itself builds a new repository on
 * every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UTNudgeExposureConditionRepositoryImpl_Factory implements Factory<UTNudgeExposureConditionRepositoryImpl> {
  private Provider prefProvider;

  private Provider timeProviderProvider;

  private Provider wrapperProvider;

  private Provider gsonProvider;

  public UTNudgeExposureConditionRepositoryImpl_Factory(Provider prefProvider,
      Provider timeProviderProvider, Provider wrapperProvider, Provider gsonProvider) {
    this.prefProvider = prefProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.wrapperProvider = wrapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UTNudgeExposureConditionRepositoryImpl get() {
    // Every provider is queried again on each call. A provider that returns a different type makes
    // the cast throw ClassCastException.
    return newInstance((CoupangSharedPref) prefProvider.get(), (CurrentTimeProvider) timeProviderProvider.get(), (CrashlyticsWrapper) wrapperProvider.get(), (Gson) gsonProvider.get());
  }

  /**
   * Proxies to {@code UTNudgeExposureConditionRepositoryImpl(CoupangSharedPref, CurrentTimeProvider, CrashlyticsWrapper, Gson)}.
   */
  public static UTNudgeExposureConditionRepositoryImpl newInstance(CoupangSharedPref pref,
      CurrentTimeProvider timeProvider, CrashlyticsWrapper wrapper, Gson gson) {
    // The argument order must match the constructor's parameter order exactly.
    return new UTNudgeExposureConditionRepositoryImpl(pref, timeProvider, wrapper, gson);
  }
}

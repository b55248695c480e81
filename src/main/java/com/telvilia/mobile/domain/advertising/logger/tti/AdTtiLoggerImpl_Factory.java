/*
 * Dagger factory that builds an AdTtiLoggerImpl from the CrashlyticsWrapper its provider supplies.
 */
package com.telvilia.mobile.domain.advertising.logger.tti;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdTtiLoggerImpl_Factory implements Factory<AdTtiLoggerImpl> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  @Override
  public AdTtiLoggerImpl get() {
    // Each get() resolves the provider once and constructs a fresh AdTtiLoggerImpl, so no two
    // calls return the same logger.
    return newInstance(crashlyticsWrapperProvider.get());
  }

  /**
   * Static entry point for callers that already hold a CrashlyticsWrapper and want to skip the
   * provider.
   */
  public static AdTtiLoggerImpl newInstance(CrashlyticsWrapper crashlyticsWrapper) {
    return new AdTtiLoggerImpl(crashlyticsWrapper);
  }
}

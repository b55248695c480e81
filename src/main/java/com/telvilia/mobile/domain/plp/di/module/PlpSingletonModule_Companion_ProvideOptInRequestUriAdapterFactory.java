/*
 * Builds a RequestUriAdapter from an OptInDataProvider. The constructor stores a Provider for that
 * dependency, get resolves it on each call, and the static method hands the resolved value to
 * PlpSingletonModule.Companion.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.domain.notification.interfaces.optin.OptInDataProvider;
import com.telvilia.mobile.domain.plp.common.util.RequestUriAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideOptInRequestUriAdapterFactory implements Factory<RequestUriAdapter> {
  /**
   * This is read inside get rather than at construction, so no OptInDataProvider is obtained until
   * a RequestUriAdapter is actually requested.
   */
  private final Provider<OptInDataProvider> optInDataProvider;

  public PlpSingletonModule_Companion_ProvideOptInRequestUriAdapterFactory(
      Provider<OptInDataProvider> optInDataProvider) {
    this.optInDataProvider = optInDataProvider;
  }

  @Override
  public RequestUriAdapter get() {
    return provideOptInRequestUriAdapter(optInDataProvider.get());
  }

  /**
   * Callers that already hold an OptInDataProvider can use this method directly and skip the
   * Provider lookup.
   */
  public static RequestUriAdapter provideOptInRequestUriAdapter(OptInDataProvider optInDataProvider) {
    return Preconditions.d(PlpSingletonModule.Companion.provideOptInRequestUriAdapter(optInDataProvider));
  }
}

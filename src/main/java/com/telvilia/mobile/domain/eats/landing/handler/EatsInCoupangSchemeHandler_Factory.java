/*
 * Dagger factory that builds an EatsInCoupangSchemeHandler. It hands the handler a provider for
 * the app-launch handler rather than an instance, so the handler resolves that dependency only
 * when it calls get on the provider.
 */
package com.telvilia.mobile.domain.eats.landing.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class EatsInCoupangSchemeHandler_Factory implements Factory<EatsInCoupangSchemeHandler> {
  private Provider appLaunchHandlerProvider;

  @Override
  public EatsInCoupangSchemeHandler get() {
    return newInstance(appLaunchHandlerProvider);
  }

  public static EatsInCoupangSchemeHandler newInstance(
      javax.inject.Provider appLaunchHandlerProvider) {
    return new EatsInCoupangSchemeHandler(appLaunchHandlerProvider);
  }
}

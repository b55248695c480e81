/*
 * Builds MarketPreferenceInitializerImpl for Dagger from an application-qualified Context and a
 * DeviceUser. Both are taken from their providers at the moment get() runs and passed straight to
 * the constructor.
 */
package com.telvilia.mobile.domain.intro.region;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MarketPreferenceInitializerImpl_Factory implements Factory<MarketPreferenceInitializerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceUser> userProvider;

  public MarketPreferenceInitializerImpl_Factory(Provider<Context> contextProvider,
      Provider<DeviceUser> userProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  @Override
  public MarketPreferenceInitializerImpl get() {
    // The providers are queried on each call, so a provider that yields new objects gives each
    // instance its own Context and DeviceUser.
    return newInstance(contextProvider.get(), userProvider.get());
  }

  /**
   * Invokes the constructor directly, so every call returns a distinct instance and this factory
   * holds none.
   */
  public static MarketPreferenceInitializerImpl newInstance(Context context, DeviceUser user) {
    return new MarketPreferenceInitializerImpl(context, user);
  }
}

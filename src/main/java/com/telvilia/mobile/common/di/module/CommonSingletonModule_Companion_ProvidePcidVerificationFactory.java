/*
 * Builds a PcidVerification from a DeviceUser and a CrashlyticsWrapper. get() pulls one of each
 * from its providers, and the static method hands both to the module companion and returns the
 * result through Preconditions.d.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.PcidVerification;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvidePcidVerificationFactory implements Factory<PcidVerification> {
  private Provider<DeviceUser> userProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public PcidVerification get() {
    // The user is fetched before the wrapper, and both are asked for anew on every call, so
    // nothing is kept between calls.
    return providePcidVerification(userProvider.get(), wrapperProvider.get());
  }

  public static PcidVerification providePcidVerification(DeviceUser user, CrashlyticsWrapper wrapper) {
    return Preconditions.d(CommonSingletonModule.Companion.providePcidVerification(user, wrapper));
  }
}

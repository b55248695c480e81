/*
 * Provides the InstallReferrerHandler.ReferrerReceivedAction that SdpSingletonModule's companion
 * returns. get forwards to the static method, which calls the companion each time and passes the
 * action through Preconditions.d.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.InstallReferrerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdpSingletonModule_Companion_ProvideReferrerReceivedActionFactory implements Factory<InstallReferrerHandler.ReferrerReceivedAction> {
  @Override
  public InstallReferrerHandler.ReferrerReceivedAction get() {
    return provideReferrerReceivedAction();
  }

  public static InstallReferrerHandler.ReferrerReceivedAction provideReferrerReceivedAction() {
    // The binding type is the nested ReferrerReceivedAction. It sits alongside the separate
    // ActivityScopeProvider.Factory binding provided by provideReferrerReceivedFactory.
    return Preconditions.d(SdpSingletonModule.Companion.provideReferrerReceivedAction());
  }

  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideReferrerReceivedActionFactory INSTANCE = new SdpSingletonModule_Companion_ProvideReferrerReceivedActionFactory();
  }
}

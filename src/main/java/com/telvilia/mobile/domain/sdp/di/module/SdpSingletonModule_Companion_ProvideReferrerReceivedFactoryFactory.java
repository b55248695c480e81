/*
 * Supplies the ActivityScopeProvider.Factory<?> produced by SdpSingletonModule's companion in
 * provideReferrerReceivedFactory. get delegates to the static method, which asks the companion
 * anew on every call.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.common.module.provider.ActivityScopeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdpSingletonModule_Companion_ProvideReferrerReceivedFactoryFactory implements Factory<ActivityScopeProvider.Factory<?>> {
  @Override
  public ActivityScopeProvider.Factory<?> get() {
    return provideReferrerReceivedFactory();
  }

  public static ActivityScopeProvider.Factory<?> provideReferrerReceivedFactory() {
    // The raw cast turns the companion's result into the wildcard ActivityScopeProvider.Factory<?>
    // that the return type and the Factory interface declare.
    return (ActivityScopeProvider.Factory) Preconditions.d(SdpSingletonModule.Companion.provideReferrerReceivedFactory());
  }

  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideReferrerReceivedFactoryFactory INSTANCE = new SdpSingletonModule_Companion_ProvideReferrerReceivedFactoryFactory();
  }
}

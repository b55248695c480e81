/*
 * Lets the dependency graph obtain the SdpVideoRemoteIntentBuilder.IntentBuilder built by the
 * module's companion object. Nothing is cached, so every request runs the companion's provider
 * again.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink.SdpVideoRemoteIntentBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SdpSingletonModule_Companion_ProvideVideoRemoteIntentBuilderFactory implements Factory<SdpVideoRemoteIntentBuilder.IntentBuilder> {
  @Override
  public SdpVideoRemoteIntentBuilder.IntentBuilder get() {
    return provideVideoRemoteIntentBuilder();
  }

  public static SdpVideoRemoteIntentBuilder.IntentBuilder provideVideoRemoteIntentBuilder() {
    // The companion's value is routed through Preconditions.d before reaching the caller, and get
    // shares this same path.
    return Preconditions.d(SdpSingletonModule.Companion.provideVideoRemoteIntentBuilder());
  }

  // The nested holder gives one instance, created lazily by class initialization, which Java
  // guarantees happens once.
  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideVideoRemoteIntentBuilderFactory INSTANCE = new SdpSingletonModule_Companion_ProvideVideoRemoteIntentBuilderFactory();
  }
}

/*
 * Wraps the companion object's WowCompleteLoadingFragmentBuilder in a Factory so the dependency
 * graph can request it. Each request invokes the companion's provider again instead of reusing a
 * stored value.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading.WowCompleteLoadingFragmentBuilder;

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
public final class SdpSingletonModule_Companion_ProvideWowCompleteLoadingFragmentBuilderFactory implements Factory<WowCompleteLoadingFragmentBuilder> {
  @Override
  public WowCompleteLoadingFragmentBuilder get() {
    // Delegating to the static method keeps a single source for the value, so both ways of
    // obtaining it stay identical.
    return provideWowCompleteLoadingFragmentBuilder();
  }

  public static WowCompleteLoadingFragmentBuilder provideWowCompleteLoadingFragmentBuilder() {
    return Preconditions.d(SdpSingletonModule.Companion.provideWowCompleteLoadingFragmentBuilder());
  }

  // Builds its only instance when this holder class is first initialized.
  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideWowCompleteLoadingFragmentBuilderFactory INSTANCE = new SdpSingletonModule_Companion_ProvideWowCompleteLoadingFragmentBuilderFactory();
  }
}

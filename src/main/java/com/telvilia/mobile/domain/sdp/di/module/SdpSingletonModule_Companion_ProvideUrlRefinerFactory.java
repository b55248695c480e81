/*
 * Exposes the companion object's SdpUrlRefiner to the dependency graph through the Factory
 * interface, calling the companion afresh whenever a value is needed.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpUrlRefiner;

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
public final class SdpSingletonModule_Companion_ProvideUrlRefinerFactory implements Factory<SdpUrlRefiner> {
  @Override
  public SdpUrlRefiner get() {
    return provideUrlRefiner();
  }

  // Callers that need no factory object can use this static method. Because get relies on it, any
  // change here changes both paths.
  public static SdpUrlRefiner provideUrlRefiner() {
    return Preconditions.d(SdpSingletonModule.Companion.provideUrlRefiner());
  }

  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideUrlRefinerFactory INSTANCE = new SdpSingletonModule_Companion_ProvideUrlRefinerFactory();
  }
}

/*
 * Provides the ValidationLogger.UrlRefiner that the module's companion object returns, requesting
 * it from the companion on each get call rather than keeping a copy.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.common.malfunction.ValidationLogger;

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
public final class SdpSingletonModule_Companion_ProvideSdpUrlRefinerFactory implements Factory<ValidationLogger.UrlRefiner> {
  @Override
  public ValidationLogger.UrlRefiner get() {
    // Instance and static paths share one body, so both yield exactly what the companion hands
    // back.
    return provideSdpUrlRefiner();
  }

  public static ValidationLogger.UrlRefiner provideSdpUrlRefiner() {
    return Preconditions.d(SdpSingletonModule.Companion.provideSdpUrlRefiner());
  }

  // Holds one stateless instance, built when Java first initializes this nested class.
  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideSdpUrlRefinerFactory INSTANCE = new SdpSingletonModule_Companion_ProvideSdpUrlRefinerFactory();
  }
}

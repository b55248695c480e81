/*
 * Provides the ValidationLogger.UrlRefiner for this module by forwarding to
 * PlpSingletonModule.Companion.providePlpUrlRefiner. Nothing is cached here, so each get runs the
 * companion method again.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.malfunction.ValidationLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvidePlpUrlRefinerFactory implements Factory<ValidationLogger.UrlRefiner> {
  @Override
  public ValidationLogger.UrlRefiner get() {
    return providePlpUrlRefiner();
  }

  /**
   * This method is shared by get and by direct static callers. Both receive the companion's result
   * after it passes through Preconditions.d.
   */
  public static ValidationLogger.UrlRefiner providePlpUrlRefiner() {
    return Preconditions.d(PlpSingletonModule.Companion.providePlpUrlRefiner());
  }

  private static final class InstanceHolder {
    private static final PlpSingletonModule_Companion_ProvidePlpUrlRefinerFactory INSTANCE = new PlpSingletonModule_Companion_ProvidePlpUrlRefinerFactory();
  }
}

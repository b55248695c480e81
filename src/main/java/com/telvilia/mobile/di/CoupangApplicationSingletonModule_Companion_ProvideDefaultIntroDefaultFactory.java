/*
 * Produces the default JsonIntro from two inputs, a DisparityComponentProvider and an ABTestMap.
 * get() resolves both Provider fields and passes them to the static method, which delegates to the
 * module's companion.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoupangApplicationSingletonModule_Companion_ProvideDefaultIntroDefaultFactory implements Factory<JsonIntro> {
  private Provider<DisparityComponentProvider> disparityComponentProvider;

  private Provider<ABTestMap> abTestMapProvider;

  /**
   * The disparity component provider is resolved before the A/B test map, following Java's
   * left-to-right argument order.
   */
  @Override
  public JsonIntro get() {
    return provideDefaultIntroDefault(disparityComponentProvider.get(), abTestMapProvider.get());
  }

  /**
   * Can be called directly with resolved values; the module's value goes through Preconditions.d
   * before it is returned.
   */
  public static JsonIntro provideDefaultIntroDefault(
      DisparityComponentProvider disparityComponentProvider, ABTestMap abTestMap) {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.provideDefaultIntroDefault(disparityComponentProvider, abTestMap));
  }
}

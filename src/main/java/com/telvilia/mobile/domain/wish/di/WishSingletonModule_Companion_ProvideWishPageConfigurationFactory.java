/*
 * Dagger factory for WishPageConfiguration, which WishSingletonModule.Companion derives from the
 * FeatureFlagMap that get resolves from its provider. No scope is recorded, so each get call
 * resolves the flag map and calls the module again.
 */
package com.telvilia.mobile.domain.wish.di;

import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.domain.wish.ui.WishPageConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishSingletonModule_Companion_ProvideWishPageConfigurationFactory implements Factory<WishPageConfiguration> {
  private Provider<FeatureFlagMap> featureFlagMapProvider;

  @Override
  public WishPageConfiguration get() {
    return provideWishPageConfiguration(featureFlagMapProvider.get());
  }

  /**
   * Static entry point taking an already-resolved FeatureFlagMap.
   */
  public static WishPageConfiguration provideWishPageConfiguration(
      FeatureFlagMap featureFlagMap) {
    return Preconditions.d(WishSingletonModule.Companion.provideWishPageConfiguration(featureFlagMap));
  }
}

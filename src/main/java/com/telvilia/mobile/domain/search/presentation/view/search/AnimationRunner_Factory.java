/*
 * Builds AnimationRunner objects for dependency injection, each from a
 * ProductImageAnimationConfig. get() reads the config from configProvider at call time and hands
 * it to newInstance, which callers already holding a config can use directly.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnimationRunner_Factory implements Factory<AnimationRunner> {
  private Provider<ProductImageAnimationConfig> configProvider;

  @Override
  public AnimationRunner get() {
    return newInstance(configProvider.get());
  }

  public static AnimationRunner newInstance(ProductImageAnimationConfig config) {
    return new AnimationRunner(config);
  }
}

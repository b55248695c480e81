/*
 * Supplies the ProductImageAnimationConfig for fragment-scoped search views by calling
 * SearchAnimationModule.Companion.provideAnimationConfig. The instance method and the static entry
 * point both lead to that one call.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.view.search.ProductImageAnimationConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchAnimationModule_Companion_ProvideProductImageAnimationConfigFactory implements Factory<ProductImageAnimationConfig> {
  /**
   * get holds no cached value, so each call reaches provideAnimationConfig again.
   */
  @Override
  public ProductImageAnimationConfig get() {
    return provideProductImageAnimationConfig();
  }

  /**
   * Static, so callers can obtain the config without a factory instance. The companion's result
   * passes through Preconditions.d before it is returned.
   */
  public static ProductImageAnimationConfig provideProductImageAnimationConfig() {
    return Preconditions.d(SearchAnimationModule.Companion.provideAnimationConfig());
  }

  private static final class InstanceHolder {
    static final SearchAnimationModule_Companion_ProvideProductImageAnimationConfigFactory INSTANCE = new SearchAnimationModule_Companion_ProvideProductImageAnimationConfigFactory();
  }
}

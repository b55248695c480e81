/*
 * Dagger factory for the generic CheckoutPageExtractor. get() resolves CommonGsonProvider from its
 * provider and passes it to newInstance, which builds the extractor for the type T.
 */
package com.telvilia.mobile.domain.checkout.data.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPageExtractor_Factory<T> implements Factory<CheckoutPageExtractor<T>> {
  /**
   * The provider is resolved only when get() is called.
   */
  private final Provider<CommonGsonProvider> gsonProvider;

  public CheckoutPageExtractor_Factory(Provider<CommonGsonProvider> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CheckoutPageExtractor<T> get() {
    // A new extractor is returned each time; this factory caches nothing.
    return newInstance(gsonProvider.get());
  }

  /**
   * Generic in T so each caller fixes the result type of the extractor it builds.
   */
  public static <T> CheckoutPageExtractor<T> newInstance(CommonGsonProvider gsonProvider) {
    return new CheckoutPageExtractor<T>(gsonProvider);
  }
}

/*
 * Factory that supplies ProductReviewListUrlProviderImpl instances built around a
 * ReviewUrlSharedPref taken from the injected provider.
 */
package com.telvilia.mobile.domain.review.util.url;

import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductReviewListUrlProviderImpl_Factory implements Factory<ProductReviewListUrlProviderImpl> {
  private final Provider<ReviewUrlSharedPref> prefProvider;

  public ProductReviewListUrlProviderImpl_Factory(Provider<ReviewUrlSharedPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public ProductReviewListUrlProviderImpl get() {
    // Each call builds a new implementation and resolves the shared-preference dependency from the
    // provider at call time, not when the factory is constructed.
    return newInstance(prefProvider.get());
  }

  public static ProductReviewListUrlProviderImpl newInstance(ReviewUrlSharedPref pref) {
    return new ProductReviewListUrlProviderImpl(pref);
  }
}

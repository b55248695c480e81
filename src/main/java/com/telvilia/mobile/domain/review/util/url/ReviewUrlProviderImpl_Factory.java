/*
 * Factory that supplies ReviewUrlProviderImpl instances, each wired to a ReviewUrlDataSource taken
 * from the injected provider.
 */
package com.telvilia.mobile.domain.review.util.url;

import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReviewUrlProviderImpl_Factory implements Factory<ReviewUrlProviderImpl> {
  private final Provider<ReviewUrlDataSource> sourceProvider;

  public ReviewUrlProviderImpl_Factory(Provider<ReviewUrlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReviewUrlProviderImpl get() {
    // Each call builds a new implementation, with the data source resolved from the provider at
    // that moment.
    return newInstance(sourceProvider.get());
  }

  public static ReviewUrlProviderImpl newInstance(ReviewUrlDataSource source) {
    return new ReviewUrlProviderImpl(source);
  }
}

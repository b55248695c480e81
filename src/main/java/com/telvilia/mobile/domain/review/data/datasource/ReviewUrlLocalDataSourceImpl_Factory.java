/*
 * Dagger factory for ReviewUrlLocalDataSourceImpl. Its only dependency is the review URL shared
 * preferences, resolved freshly on each get() call and passed to newInstance. The qualifier
 * metadata is empty.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewUrlLocalDataSourceImpl_Factory implements Factory<ReviewUrlLocalDataSourceImpl> {
  private Provider<ReviewUrlSharedPref> sharedPrefProvider;

  public ReviewUrlLocalDataSourceImpl_Factory(Provider<ReviewUrlSharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public ReviewUrlLocalDataSourceImpl get() {
    return newInstance(sharedPrefProvider.get());
  }

  /**
   * Builds the instance directly from a given shared-preferences object.
   */
  public static ReviewUrlLocalDataSourceImpl newInstance(ReviewUrlSharedPref sharedPref) {
    return new ReviewUrlLocalDataSourceImpl(sharedPref);
  }
}

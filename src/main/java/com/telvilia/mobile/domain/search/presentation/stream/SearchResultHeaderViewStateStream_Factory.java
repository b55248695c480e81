/*
 * Dagger Factory for SearchResultHeaderViewStateStream; get calls the static newInstance, which
 * runs the no-argument constructor, so two calls give two distinct streams unless the binding is
 * scoped elsewhere.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
})
public final class SearchResultHeaderViewStateStream_Factory implements Factory<SearchResultHeaderViewStateStream> {
  @Override
  public SearchResultHeaderViewStateStream get() {
    return newInstance();
  }

  public static SearchResultHeaderViewStateStream newInstance() {
    return new SearchResultHeaderViewStateStream();
  }

  // Class initialization of this holder creates the shared factory lazily, the first time it is
  // touched.
  private static final class InstanceHolder {
    static final SearchResultHeaderViewStateStream_Factory INSTANCE = new SearchResultHeaderViewStateStream_Factory();
  }
}

/*
 * Dagger Factory for SearchResultStatusUIStream; get forwards to newInstance, which creates a new
 * stream on every call, keeping no instance in the factory.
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
public final class SearchResultStatusUIStream_Factory implements Factory<SearchResultStatusUIStream> {
  @Override
  public SearchResultStatusUIStream get() {
    return newInstance();
  }

  public static SearchResultStatusUIStream newInstance() {
    return new SearchResultStatusUIStream();
  }

  // The holder idiom delays creating the single factory until this class is first initialized.
  private static final class InstanceHolder {
    static final SearchResultStatusUIStream_Factory INSTANCE = new SearchResultStatusUIStream_Factory();
  }
}

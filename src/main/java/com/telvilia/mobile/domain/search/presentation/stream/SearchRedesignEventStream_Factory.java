/*
 * Dagger Factory for SearchRedesignEventStream: get delegates to newInstance, and since nothing is
 * cached here, every call constructs a new stream.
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
public final class SearchRedesignEventStream_Factory implements Factory<SearchRedesignEventStream> {
  @Override
  public SearchRedesignEventStream get() {
    return newInstance();
  }

  public static SearchRedesignEventStream newInstance() {
    return new SearchRedesignEventStream();
  }

  // INSTANCE is built only when this nested holder class is first initialized.
  private static final class InstanceHolder {
    static final SearchRedesignEventStream_Factory INSTANCE = new SearchRedesignEventStream_Factory();
  }
}

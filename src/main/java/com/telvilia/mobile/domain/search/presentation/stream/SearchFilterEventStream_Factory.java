/*
 * Dagger Factory for SearchFilterEventStream; get goes through newInstance, which calls the
 * no-argument constructor, yielding a fresh stream each time.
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
public final class SearchFilterEventStream_Factory implements Factory<SearchFilterEventStream> {
  @Override
  public SearchFilterEventStream get() {
    return newInstance();
  }

  public static SearchFilterEventStream newInstance() {
    return new SearchFilterEventStream();
  }

  // This holder class lets the JVM create INSTANCE lazily on first access.
  private static final class InstanceHolder {
    static final SearchFilterEventStream_Factory INSTANCE = new SearchFilterEventStream_Factory();
  }
}

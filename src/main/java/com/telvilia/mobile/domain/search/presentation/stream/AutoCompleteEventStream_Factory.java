/*
 * Dagger Factory producing AutoCompleteEventStream objects; get and newInstance both end in the
 * no-argument constructor, returning a fresh stream per call.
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
public final class AutoCompleteEventStream_Factory implements Factory<AutoCompleteEventStream> {
  @Override
  public AutoCompleteEventStream get() {
    return newInstance();
  }

  public static AutoCompleteEventStream newInstance() {
    return new AutoCompleteEventStream();
  }

  // Class initialization of this holder creates the single shared factory lazily, on first access.
  private static final class InstanceHolder {
    static final AutoCompleteEventStream_Factory INSTANCE = new AutoCompleteEventStream_Factory();
  }
}

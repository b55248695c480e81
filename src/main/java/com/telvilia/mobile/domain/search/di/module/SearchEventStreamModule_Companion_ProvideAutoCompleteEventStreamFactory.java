/*
 * Supplies the activity-retained AutoCompleteEventStream from the SearchEventStreamModule
 * companion. That stream is the one bound as SimpleUIStream<Event<AutoCompleteEvent>>.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.AutoCompleteEventStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideAutoCompleteEventStreamFactory implements Factory<AutoCompleteEventStream> {
  /**
   * Stores nothing, so each call builds a new stream. Reuse within a retained component comes from
   * the ActivityRetainedScoped scope recorded above, not from this method.
   */
  @Override
  public AutoCompleteEventStream get() {
    return provideAutoCompleteEventStream();
  }

  /**
   * Static route to the same companion call; its stream passes through Preconditions.d before it
   * is returned.
   */
  public static AutoCompleteEventStream provideAutoCompleteEventStream() {
    return Preconditions.d(SearchEventStreamModule.companion.createAutoCompleteEventStream());
  }

  private static final class InstanceHolder {
    static final SearchEventStreamModule_Companion_ProvideAutoCompleteEventStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideAutoCompleteEventStreamFactory();
  }
}

/*
 * Supplies the activity-retained KeywordUpdateActionStream from the SearchEventStreamModule
 * companion. That class is bound both as SimpleUIStream and as Publisher of
 * Event<KeywordUpdateAction>.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.KeywordUpdateActionStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideKeywordUpdateActionStreamFactory implements Factory<KeywordUpdateActionStream> {
  /**
   * Stores no stream, so every call yields a new one. Reuse within a retained component depends on
   * the ActivityRetainedScoped scope recorded above.
   */
  @Override
  public KeywordUpdateActionStream get() {
    return provideKeywordUpdateActionStream();
  }

  /**
   * Static route for callers without a factory instance; the companion's stream passes through
   * Preconditions.d before it is returned.
   */
  public static KeywordUpdateActionStream provideKeywordUpdateActionStream() {
    return Preconditions.d(SearchEventStreamModule.companion.createKeywordUpdateActionStream());
  }

  private static final class InstanceHolder {
    static final SearchEventStreamModule_Companion_ProvideKeywordUpdateActionStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideKeywordUpdateActionStreamFactory();
  }
}

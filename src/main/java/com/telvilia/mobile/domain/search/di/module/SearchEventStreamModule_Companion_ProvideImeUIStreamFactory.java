/*
 * Supplies the activity-retained ImeUIStream from the SearchEventStreamModule companion.
 * SearchEventStreamModule binds this stream to no interface, so it is requested by its own class.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.ImeUIStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideImeUIStreamFactory implements Factory<ImeUIStream> {
  /**
   * Each call yields a new stream; keeping one per retained component rests on the scope named
   * above.
   */
  @Override
  public ImeUIStream get() {
    return provideImeUIStream();
  }

  /**
   * Static route to createImeUIStream; the result passes through Preconditions.d before it is
   * returned.
   */
  public static ImeUIStream provideImeUIStream() {
    return Preconditions.d(SearchEventStreamModule.companion.createImeUIStream());
  }

  private static final class InstanceHolder {
    static final SearchEventStreamModule_Companion_ProvideImeUIStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideImeUIStreamFactory();
  }
}

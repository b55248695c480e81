/*
 * Supplies the activity-retained ProgressBarEventUIStream from the SearchEventStreamModule
 * companion. SearchEventStreamModule binds this stream to no interface, so it is requested by its
 * concrete class.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.ProgressBarEventUIStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideProgressBarEventUIStreamFactory implements Factory<ProgressBarEventUIStream> {
  /**
   * Each call yields a new stream; keeping one per retained component rests on the
   * ActivityRetainedScoped scope named above.
   */
  @Override
  public ProgressBarEventUIStream get() {
    return provideProgressBarEventUIStream();
  }

  /**
   * Static route for callers without a factory instance; the companion's stream passes through
   * Preconditions.d before it is returned.
   */
  public static ProgressBarEventUIStream provideProgressBarEventUIStream() {
    return Preconditions.d(SearchEventStreamModule.companion.createProgressBarEventUIStream());
  }

  private static final class InstanceHolder {
    static final SearchEventStreamModule_Companion_ProvideProgressBarEventUIStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideProgressBarEventUIStreamFactory();
  }
}

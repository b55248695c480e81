/*
 * Supplies the activity-retained AppBarViewStateStream by calling createAppBarViewStateStream on
 * the companion held by SearchEventStreamModule. bindPublisherAppBarViewStateStream then exposes
 * that stream as a Publisher<AppBarViewState>.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.AppBarViewStateStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideAppBarViewStateStreamFactory implements Factory<AppBarViewStateStream> {
  /**
   * Keeps no instance, so every call yields a new stream. Holding one stream per retained
   * component falls to the component under the ActivityRetainedScoped scope named above.
   */
  @Override
  public AppBarViewStateStream get() {
    return provideAppBarViewStateStream();
  }

  /**
   * Static route for callers without a factory instance; the stream passes through Preconditions.d
   * before it is returned.
   */
  public static AppBarViewStateStream provideAppBarViewStateStream() {
    return Preconditions.d(SearchEventStreamModule.companion.createAppBarViewStateStream());
  }

  private static final class InstanceHolder {
    static final SearchEventStreamModule_Companion_ProvideAppBarViewStateStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideAppBarViewStateStreamFactory();
  }
}

/*
 * Dagger Factory for ScreenFinishActionStream; get returns newInstance(), which builds a new
 * stream on each call, so the factory holds no stream state.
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
public final class ScreenFinishActionStream_Factory implements Factory<ScreenFinishActionStream> {
  @Override
  public ScreenFinishActionStream get() {
    return newInstance();
  }

  public static ScreenFinishActionStream newInstance() {
    return new ScreenFinishActionStream();
  }

  // The single factory INSTANCE is made lazily, on first initialization of this holder class.
  private static final class InstanceHolder {
    static final ScreenFinishActionStream_Factory INSTANCE = new ScreenFinishActionStream_Factory();
  }
}

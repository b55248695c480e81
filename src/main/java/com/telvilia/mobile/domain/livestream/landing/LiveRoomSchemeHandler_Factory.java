/*
 * Dagger factory for the live-room scheme handler. get() calls newInstance, which builds a new
 * handler each time and hands it the Provider itself, not a value from it.
 */
package com.telvilia.mobile.domain.livestream.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveRoomSchemeHandler_Factory implements Factory<LiveRoomSchemeHandler> {
  private Provider dependencyProvider;

  @Override
  public LiveRoomSchemeHandler get() {
    return newInstance(dependencyProvider);
  }

  public static LiveRoomSchemeHandler newInstance(
      javax.inject.Provider dependencyProvider) {
    return new LiveRoomSchemeHandler(dependencyProvider);
  }
}

/*
 * Dagger factory for the handler. get() calls newInstance, which creates a new handler each time
 * and passes it the Provider itself rather than a resolved value.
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
public final class MyLiveSchemeHandler_Factory implements Factory<MyLiveSchemeHandler> {
  private Provider dependencyProvider;

  @Override
  public MyLiveSchemeHandler get() {
    return newInstance(dependencyProvider);
  }

  public static MyLiveSchemeHandler newInstance(
      javax.inject.Provider dependencyProvider) {
    return new MyLiveSchemeHandler(dependencyProvider);
  }
}

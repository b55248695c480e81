/*
 * Dagger factory that builds a new LiveHomeSchemeHandler on each get() by passing its four stored
 * providers to newInstance. The static newInstance forwards them unchanged to the constructor, so
 * callers can also build a handler directly.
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
public final class LiveHomeSchemeHandler_Factory implements Factory<LiveHomeSchemeHandler> {
  private Provider firstDependencyProvider;

  private Provider secondDependencyProvider;

  private Provider thirdDependencyProvider;

  private Provider fourthDependencyProvider;

  @Override
  public LiveHomeSchemeHandler get() {
    return newInstance(firstDependencyProvider, secondDependencyProvider, thirdDependencyProvider, fourthDependencyProvider);
  }

  public static LiveHomeSchemeHandler newInstance(
      javax.inject.Provider firstDependencyProvider,
      javax.inject.Provider secondDependencyProvider,
      javax.inject.Provider thirdDependencyProvider,
      javax.inject.Provider fourthDependencyProvider) {
    // Arguments are positional. Because every parameter is a raw Provider, swapping two of them
    // still compiles but feeds each constructor slot the wrong dependency.
    return new LiveHomeSchemeHandler(firstDependencyProvider, secondDependencyProvider, thirdDependencyProvider, fourthDependencyProvider);
  }
}

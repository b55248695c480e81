/*
 * Dagger factory that builds a new LiveStreamSchemeHandler on each get() from seven stored
 * providers. get() passes all seven, in field order, to the static newInstance, which forwards
 * them unchanged to the constructor. Each one is passed as a Provider, not as a value already
 * obtained from it.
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
public final class LiveStreamSchemeHandler_Factory implements Factory<LiveStreamSchemeHandler> {
  private Provider firstDependencyProvider;

  private Provider secondDependencyProvider;

  private Provider thirdDependencyProvider;

  private Provider fourthDependencyProvider;

  private Provider fifthDependencyProvider;

  private Provider sixthDependencyProvider;

  private Provider seventhDependencyProvider;

  @Override
  public LiveStreamSchemeHandler get() {
    return newInstance(firstDependencyProvider, secondDependencyProvider, thirdDependencyProvider, fourthDependencyProvider, fifthDependencyProvider, sixthDependencyProvider, seventhDependencyProvider);
  }

  public static LiveStreamSchemeHandler newInstance(
      javax.inject.Provider firstDependencyProvider,
      javax.inject.Provider secondDependencyProvider,
      javax.inject.Provider thirdDependencyProvider,
      javax.inject.Provider fourthDependencyProvider,
      javax.inject.Provider fifthDependencyProvider,
      javax.inject.Provider sixthDependencyProvider,
      javax.inject.Provider seventhDependencyProvider) {
    // The order here must match the constructor's parameter order exactly. Since every parameter
    // is a raw Provider, the compiler cannot catch two swapped arguments, and the handler would
    // then receive the wrong dependency in that slot.
    return new LiveStreamSchemeHandler(firstDependencyProvider, secondDependencyProvider, thirdDependencyProvider, fourthDependencyProvider, fifthDependencyProvider, sixthDependencyProvider, seventhDependencyProvider);
  }
}

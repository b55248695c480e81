/*
 * Supplies NoHitSuggestionsRepositoryImpl to Dagger. get() delegates to newInstance(), which calls
 * the no-argument constructor and returns a new repository on each call.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.nohitsuggestion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoHitSuggestionsRepositoryImpl_Factory implements Factory<NoHitSuggestionsRepositoryImpl> {
  @Override
  public NoHitSuggestionsRepositoryImpl get() {
    return newInstance();
  }

  public static NoHitSuggestionsRepositoryImpl newInstance() {
    return new NoHitSuggestionsRepositoryImpl();
  }

  /**
   * Holds one shared factory, created lazily when the JVM first initializes this holder class.
   */
  private static final class InstanceHolder {
    static final NoHitSuggestionsRepositoryImpl_Factory INSTANCE = new NoHitSuggestionsRepositoryImpl_Factory();
  }
}

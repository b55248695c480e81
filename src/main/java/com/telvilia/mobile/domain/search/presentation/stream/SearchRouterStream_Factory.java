/*
 * A Dagger factory that builds a new SearchRouterStream on every get call, since it has no
 * dependencies and no scope is declared.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRouterStream_Factory implements Factory<SearchRouterStream> {
  @Override
  public SearchRouterStream get() {
    return newInstance();
  }

  public static SearchRouterStream newInstance() {
    return new SearchRouterStream();
  }

  /**
   * Holds one shared factory instance, created only when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final SearchRouterStream_Factory INSTANCE = new SearchRouterStream_Factory();
  }
}

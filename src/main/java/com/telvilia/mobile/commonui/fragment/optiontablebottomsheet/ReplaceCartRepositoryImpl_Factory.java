/*
 * Makes ReplaceCartRepositoryImpl over a ReplaceCartRemoteDataSource. get fetches the source from
 * its provider and create builds a new repository on each call, so this factory reuses no
 * instance.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet;

import com.telvilia.mobile.commonui.fragment.ReplaceCartRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReplaceCartRepositoryImpl_Factory implements Factory<ReplaceCartRepositoryImpl> {
  private Provider<ReplaceCartRemoteDataSource> sourceProvider;

  /**
   * Callable directly with a source already in hand.
   */
  public static ReplaceCartRepositoryImpl create(ReplaceCartRemoteDataSource source) {
    return new ReplaceCartRepositoryImpl(source);
  }

  @Override
  public ReplaceCartRepositoryImpl get() {
    return create(sourceProvider.get());
  }
}

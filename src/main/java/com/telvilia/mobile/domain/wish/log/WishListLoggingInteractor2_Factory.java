/*
 * Dagger factory that produces a WishListLoggingInteractor2. It reads a FontScaleInfoProvider from
 * its stored provider and passes it to the constructor.
 */
package com.telvilia.mobile.domain.wish.log;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WishListLoggingInteractor2_Factory implements Factory<WishListLoggingInteractor2> {
  /**
   * Untyped provider; get casts its output to FontScaleInfoProvider, so a different type fails
   * only at run time.
   */
  private Provider fontScaleInfoProvider;

  public static WishListLoggingInteractor2 newInstance(FontScaleInfoProvider fontScaleInfoProvider) {
    return new WishListLoggingInteractor2(fontScaleInfoProvider);
  }

  @Override
  public WishListLoggingInteractor2 get() {
    // Each call resolves the dependency again and builds a new interactor.
    return newInstance((FontScaleInfoProvider) fontScaleInfoProvider.get());
  }
}

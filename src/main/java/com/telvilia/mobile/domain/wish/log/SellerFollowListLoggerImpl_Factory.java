/*
 * Dagger factory that builds a SellerFollowListLoggerImpl. It reads a FontScaleInfoProvider from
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
public final class SellerFollowListLoggerImpl_Factory implements Factory<SellerFollowListLoggerImpl> {
  /**
   * Raw provider. Its result is cast to FontScaleInfoProvider in get, so it must supply that type
   * or a ClassCastException follows.
   */
  private Provider fontScaleInfoProvider;

  public static SellerFollowListLoggerImpl newInstance(FontScaleInfoProvider fontScaleInfoProvider) {
    return new SellerFollowListLoggerImpl(fontScaleInfoProvider);
  }

  @Override
  public SellerFollowListLoggerImpl get() {
    // The provider is resolved on every call, and newInstance always uses new, so each get returns
    // a separate logger.
    return newInstance((FontScaleInfoProvider) fontScaleInfoProvider.get());
  }
}

/*
 * Supplies SellerCollectionListPageLoggerImpl objects for Dagger: get() reads a
 * LogHandlerInterface from lhiProvider and passes it to newInstance, which calls the constructor,
 * so each get() call yields a fresh logger built on that handler.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp;

import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerCollectionListPageLoggerImpl_Factory implements Factory<SellerCollectionListPageLoggerImpl> {
  private Provider<LogHandlerInterface> lhiProvider;

  @Override
  public SellerCollectionListPageLoggerImpl get() {
    return newInstance(lhiProvider.get());
  }

  /**
   * Static entry point, so the logger can also be built directly from a handler, without a
   * provider.
   */
  public static SellerCollectionListPageLoggerImpl newInstance(LogHandlerInterface lhi) {
    return new SellerCollectionListPageLoggerImpl(lhi);
  }
}

/*
 * Builds SellerStoreSearchLoggerImpl by taking one LogHandlerInterface from its provider and
 * passing it to the constructor, so each logger built here writes through that handler.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.logger;

import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreSearchLoggerImpl_Factory implements Factory<SellerStoreSearchLoggerImpl> {
  private Provider<LogHandlerInterface> handlerProvider;

  @Override
  public SellerStoreSearchLoggerImpl get() {
    return newInstance(handlerProvider.get());
  }

  /**
   * get uses this method, and callers that already hold a handler can also call it to build the
   * logger directly.
   */
  public static SellerStoreSearchLoggerImpl newInstance(LogHandlerInterface handler) {
    return new SellerStoreSearchLoggerImpl(handler);
  }
}

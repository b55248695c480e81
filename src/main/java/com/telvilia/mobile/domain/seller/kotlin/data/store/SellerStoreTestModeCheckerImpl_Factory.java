/*
 * Creates SellerStoreTestModeCheckerImpl for Dagger around an EngModeOnOffChecker. The checker is
 * resolved from its provider only when get() runs.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.domain.eng.common.EngModeOnOffChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreTestModeCheckerImpl_Factory implements Factory<SellerStoreTestModeCheckerImpl> {
  private final Provider<EngModeOnOffChecker> checkerProvider;

  public SellerStoreTestModeCheckerImpl_Factory(Provider<EngModeOnOffChecker> checkerProvider) {
    this.checkerProvider = checkerProvider;
  }

  @Override
  public SellerStoreTestModeCheckerImpl get() {
    // Each call wraps whatever EngModeOnOffChecker the provider returns in a new
    // SellerStoreTestModeCheckerImpl.
    return newInstance(checkerProvider.get());
  }

  public static SellerStoreTestModeCheckerImpl newInstance(EngModeOnOffChecker checker) {
    return new SellerStoreTestModeCheckerImpl(checker);
  }
}

/*
 * Dagger factory that builds a CartWowDiscountDialogProviderImpl around a NativeBottomSheetCache
 * taken from its provider.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget;

import com.telvilia.mobile.common.data.datasource.NativeBottomSheetCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CartWowDiscountDialogProviderImpl_Factory implements Factory<CartWowDiscountDialogProviderImpl> {
  private final Provider<NativeBottomSheetCache> cacheProvider;

  public CartWowDiscountDialogProviderImpl_Factory(Provider<NativeBottomSheetCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CartWowDiscountDialogProviderImpl get() {
    // Fetches the cache from its provider on each call and constructs a new implementation with
    // it. The Singleton scope is recorded in the annotation rather than applied here.
    return newInstance(cacheProvider.get());
  }

  public static CartWowDiscountDialogProviderImpl newInstance(NativeBottomSheetCache cache) {
    return new CartWowDiscountDialogProviderImpl(cache);
  }
}

/*
 * Dependency-free Dagger factory returning the INewlyDiscountedWishItemBannerView.Factory built by
 * WishSingletonModule.Companion. Its ScopeMetadata carries no scope, and get calls the static
 * method each time, so every request goes back to the module method.
 */
package com.telvilia.mobile.domain.wish.di;

import com.telvilia.mobile.domain.wish.common.view.INewlyDiscountedWishItemBannerView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishSingletonModule_Companion_ProvideINewlyDiscountedWishItemBannerViewFactoryFactory implements Factory<INewlyDiscountedWishItemBannerView.Factory> {
  @Override
  public INewlyDiscountedWishItemBannerView.Factory get() {
    return provideINewlyDiscountedWishItemBannerViewFactory();
  }

  public static INewlyDiscountedWishItemBannerView.Factory provideINewlyDiscountedWishItemBannerViewFactory(
      ) {
    return Preconditions.d(WishSingletonModule.Companion.provideINewlyDiscountedWishItemBannerViewFactory());
  }

  /**
   * Holds one shared factory instance, created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final WishSingletonModule_Companion_ProvideINewlyDiscountedWishItemBannerViewFactoryFactory INSTANCE = new WishSingletonModule_Companion_ProvideINewlyDiscountedWishItemBannerViewFactoryFactory();
  }
}

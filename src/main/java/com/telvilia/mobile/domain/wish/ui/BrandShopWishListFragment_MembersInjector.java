/*
 * Writes six dependencies into a BrandShopWishListFragment's fields. The constructor stores one
 * Provider per dependency. injectMembers calls get() on each Provider and hands the result to a
 * static setter, and each setter assigns one field directly, so those fields must be visible from
 * this package. Any static setter can also be called alone to set a single field without touching
 * the others.
 */
package com.telvilia.mobile.domain.wish.ui;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BrandShopWishListFragment_MembersInjector implements MembersInjector<BrandShopWishListFragment> {
  /**
   * Providers are kept instead of values so that get() runs at injection time, once per
   * injectMembers call. Whether that returns a shared or a fresh object depends on the binding's
   * scope.
   */
  private final Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<GlobalDispatcher> globalDispatcherProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<WishModelProvider> wishModelProviderProvider;

  private final Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;

  public BrandShopWishListFragment_MembersInjector(
      Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider,
      Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<GlobalDispatcher> globalDispatcherProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<WishModelProvider> wishModelProviderProvider,
      Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider) {
    this.fontScaleInfoProviderProvider = fontScaleInfoProviderProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.globalDispatcherProvider = globalDispatcherProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.wishModelProviderProvider = wishModelProviderProvider;
    this.urlParamsBuilderProviderProvider = urlParamsBuilderProviderProvider;
  }

  @Override
  public void injectMembers(BrandShopWishListFragment instance) {
    // Fields are written in this fixed order. If a Provider's get() throws, every field after it
    // stays unset, while the fields written before it keep their new values.
    injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectWishModelProvider(instance, wishModelProviderProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProviderProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null argument is stored as is and replaces any
   * earlier value.
   */
  public static void injectFontScaleInfoProvider(BrandShopWishListFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  public static void injectGlobalDispatcher(BrandShopWishListFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  /**
   * The value goes into the field named network, not into a field named after its type.
   */
  public static void injectCoupangNetwork(BrandShopWishListFragment instance,
      CoupangNetwork network) {
    instance.network = network;
  }

  public static void injectReferrerStore(BrandShopWishListFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectUrlParamsBuilderProvider(BrandShopWishListFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectWishModelProvider(BrandShopWishListFragment instance,
      WishModelProvider wishModelProvider) {
    instance.wishModelProvider = wishModelProvider;
  }
}

/*
 * Fills the banner view's viewFactory field with an INewlyDiscountedWishItemBannerView.Factory.
 * injectMembers takes one factory from its provider on each call and stores it through the static
 * setFactory, which can also set the field without a provider.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view.widget;

import com.telvilia.mobile.domain.wish.common.view.INewlyDiscountedWishItemBannerView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CartNewlyDiscountedWishItemBannerView_MembersInjector implements MembersInjector<CartNewlyDiscountedWishItemBannerView> {
    private Provider<INewlyDiscountedWishItemBannerView.Factory> factoryProvider;

    public static void setFactory(CartNewlyDiscountedWishItemBannerView cartNewlyDiscountedWishItemBannerView, INewlyDiscountedWishItemBannerView.Factory factory) {
        // Writes the field directly, so viewFactory must stay visible from this package; a null
        // factory is stored as given.
        cartNewlyDiscountedWishItemBannerView.viewFactory = factory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CartNewlyDiscountedWishItemBannerView cartNewlyDiscountedWishItemBannerView) {
        setFactory(cartNewlyDiscountedWishItemBannerView, this.factoryProvider.get());
    }
}

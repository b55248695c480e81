/*
 * Entry point installed in ViewComponent. Hilt_CartNewlyDiscountedWishItemBannerView.inject casts
 * its component to this interface and calls the single method here to inject a
 * CartNewlyDiscountedWishItemBannerView.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ViewComponent.class})
@OriginatingElement(topLevelClass = CartNewlyDiscountedWishItemBannerView.class)
@GeneratedEntryPoint
public interface CartNewlyDiscountedWishItemBannerView_GeneratedInjector {
    void injectCartNewlyDiscountedWishItemBannerView(CartNewlyDiscountedWishItemBannerView cartNewlyDiscountedWishItemBannerView);
}

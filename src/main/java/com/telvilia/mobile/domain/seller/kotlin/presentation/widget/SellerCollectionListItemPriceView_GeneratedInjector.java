/*
 * Entry point installed in Hilt's ViewComponent, providing
 * injectSellerCollectionListItemPriceView; Hilt_SellerCollectionListItemPriceView casts its
 * component to this interface to inject itself.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SellerCollectionListItemPriceView.class
)
@GeneratedEntryPoint
public interface SellerCollectionListItemPriceView_GeneratedInjector {
  void injectSellerCollectionListItemPriceView(SellerCollectionListItemPriceView sellerCollectionListItemPriceView);
}

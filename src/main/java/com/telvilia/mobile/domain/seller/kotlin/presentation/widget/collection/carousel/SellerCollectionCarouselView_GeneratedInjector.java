/*
 * Declares the one method a view component must offer so the carousel base class can cast the
 * component to this type and hand it the view for member injection.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SellerCollectionCarouselView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SellerCollectionCarouselView_GeneratedInjector {
    void injectSellerCollectionCarouselView(SellerCollectionCarouselView view);
}

/*
 * Declares the one method a view component must offer so the item view base class can cast the
 * component to this type and hand it the view for member injection.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.item;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SellerCollectionItemView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SellerCollectionItemView_GeneratedInjector {
    void injectSellerCollectionItemView(SellerCollectionItemView view);
}

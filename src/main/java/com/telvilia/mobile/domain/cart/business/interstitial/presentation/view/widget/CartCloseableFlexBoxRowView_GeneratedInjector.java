/*
 * Declares the entry point installed in Hilt's view component. Hilt_CartCloseableFlexBoxRowView
 * casts its generated component to this type to fill the view's fields.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartCloseableFlexBoxRowView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface CartCloseableFlexBoxRowView_GeneratedInjector {
    void injectCartCloseableFlexBoxRowView(CartCloseableFlexBoxRowView cartCloseableFlexBoxRowView);
}

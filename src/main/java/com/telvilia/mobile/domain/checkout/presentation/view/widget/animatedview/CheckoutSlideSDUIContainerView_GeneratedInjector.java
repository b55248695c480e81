/*
 * Entry point installed in Hilt's ViewComponent for the slide container view.
 * Hilt_CheckoutSlideSDUIContainerView casts the view's component to this interface and calls its
 * single method from inject() to fill the view's fields.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = CheckoutSlideSDUIContainerView.class
)
public interface CheckoutSlideSDUIContainerView_GeneratedInjector {
  void injectCheckoutSlideSDUIContainerView(CheckoutSlideSDUIContainerView checkoutSlideSDUIContainerView);
}

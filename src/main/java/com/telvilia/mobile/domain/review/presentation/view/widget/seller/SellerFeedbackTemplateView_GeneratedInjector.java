/*
 * Hilt entry point in the view component. The base view casts its component to this type and calls
 * the single method to fill SellerFeedbackTemplateView's injected members.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SellerFeedbackTemplateView.class
)
public interface SellerFeedbackTemplateView_GeneratedInjector {
  void injectSellerFeedbackTemplateView(SellerFeedbackTemplateView sellerFeedbackTemplateView);
}

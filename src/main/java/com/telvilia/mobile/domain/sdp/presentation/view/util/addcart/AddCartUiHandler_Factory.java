/*
 * Creates AddCartUiHandler objects from three dependencies resolved through providers plus a
 * ProductDetailSharedViewModel that the caller supplies. get resolves the context, animation and
 * scheme handler, then delegates to newInstance, which passes all four to the constructor in that
 * order.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util.addcart;

import android.content.Context;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class AddCartUiHandler_Factory {
  private Provider<Context> contextProvider;

  private Provider<AddCartAnimation> animationProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  /**
   * The view model comes in per call rather than from a provider, so each handler can be tied to a
   * different shared view model while its other dependencies stay injected.
   */
  public AddCartUiHandler get(ProductDetailSharedViewModel productDetailSharedViewModel) {
    return newInstance(contextProvider.get(), animationProvider.get(), productDetailSharedViewModel, schemeHandlerProvider.get());
  }

  public static AddCartUiHandler newInstance(Context context, AddCartAnimation animation,
      ProductDetailSharedViewModel productDetailSharedViewModel, SchemeHandler schemeHandler) {
    return new AddCartUiHandler(context, animation, productDetailSharedViewModel, schemeHandler);
  }
}

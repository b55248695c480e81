/*
 * Builds AddCart instances by combining five provider-supplied dependencies with a
 * ProductDetailSharedViewModel that the caller passes at creation time. create fetches each
 * provider's value and hands those values, together with the view model, to newInstance, which
 * calls the AddCart constructor in its fixed argument order. The qualifier annotation lists the
 * activity-context and CommonAction qualifiers used by the injected dependencies.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import android.content.Context;

import com.telvilia.mobile.common.data.sharedpref.WebViewDataSharedPref;
import com.telvilia.mobile.common.network.response.ActionHandler;
import com.telvilia.mobile.domain.sdp.domain.AddCartUseCase;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiInterfaceFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ActivityContext", "com.telvilia.mobile.domain.sdp.business.handlebar.di.module.CommonAction"})
@DaggerGenerated
public final class AddCart_Factory {
  private Provider<Context> contextProvider;

  private Provider<AddCartUseCase> addCartUseCaseProvider;

  private Provider<AddCartUiInterfaceFactory> uiInterfaceFactoryProvider;

  private Provider<ActionHandler> actionHandlerProvider;

  private Provider<WebViewDataSharedPref> webViewPrefProvider;

  public AddCart_Factory(Provider<Context> contextProvider,
      Provider<AddCartUseCase> addCartUseCaseProvider,
      Provider<AddCartUiInterfaceFactory> uiInterfaceFactoryProvider,
      Provider<ActionHandler> actionHandlerProvider,
      Provider<WebViewDataSharedPref> webViewPrefProvider) {
    this.contextProvider = contextProvider;
    this.addCartUseCaseProvider = addCartUseCaseProvider;
    this.uiInterfaceFactoryProvider = uiInterfaceFactoryProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.webViewPrefProvider = webViewPrefProvider;
  }

  // The argument order differs from the field order: the view model comes fifth, between
  // actionHandler and webViewPref, to match the AddCart constructor.
  public static AddCart newInstance(Context context, AddCartUseCase addCartUseCase,
      AddCartUiInterfaceFactory uiInterfaceFactory, ActionHandler actionHandler,
      ProductDetailSharedViewModel viewModel, WebViewDataSharedPref webViewPref) {
    return new AddCart(context, addCartUseCase, uiInterfaceFactory, actionHandler, viewModel, webViewPref);
  }

  // Calls get on every provider each time, so each AddCart receives whatever instance each
  // provider returns for that call. The view model never comes from a provider.
  public AddCart create(ProductDetailSharedViewModel viewModel) {
    return newInstance(contextProvider.get(), addCartUseCaseProvider.get(), uiInterfaceFactoryProvider.get(), actionHandlerProvider.get(), viewModel, webViewPrefProvider.get());
  }
}

/*
 * Builds a WebViewBottomButtonViewModel from three use cases, a LinkParser and an IWebEventStore,
 * each supplied by its own Provider field. get() draws one value from every provider per call and
 * passes them to newInstance, which invokes the constructor, so every call yields a new view
 * model.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.domain.sdp.domain.BottomButtonWebViewUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.AddToCartAndOpenPacUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewBottomButtonViewModel_Factory implements Factory<WebViewBottomButtonViewModel> {
  private Provider<BottomButtonWebViewUseCase> bottomButtonWebViewUseCaseProvider;

  private Provider<AddToCartAndOpenPacUseCase> addToCartAndOpenPacUseCaseProvider;

  private Provider<GetCartInterstitialUseCase> getCartInterstitialUseCaseProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<IWebEventStore> webEventStoreProvider;

  @Override
  public WebViewBottomButtonViewModel get() {
    // The five arguments follow the constructor's parameter order, so this call and newInstance
    // must change together if a dependency is added or moved.
    return newInstance(bottomButtonWebViewUseCaseProvider.get(), addToCartAndOpenPacUseCaseProvider.get(), getCartInterstitialUseCaseProvider.get(), linkParserProvider.get(), webEventStoreProvider.get());
  }

  /**
   * Lets a caller construct the view model from values it already holds, bypassing the providers.
   * No argument is checked for null.
   */
  public static WebViewBottomButtonViewModel newInstance(
      BottomButtonWebViewUseCase bottomButtonWebViewUseCase,
      AddToCartAndOpenPacUseCase addToCartAndOpenPacUseCase,
      GetCartInterstitialUseCase getCartInterstitialUseCase, LinkParser linkParser,
      IWebEventStore webEventStore) {
    return new WebViewBottomButtonViewModel(bottomButtonWebViewUseCase, addToCartAndOpenPacUseCase, getCartInterstitialUseCase, linkParser, webEventStore);
  }
}

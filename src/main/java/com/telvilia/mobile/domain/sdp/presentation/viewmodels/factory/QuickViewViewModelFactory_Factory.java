/*
 * Supplies QuickViewViewModelFactory through Dagger's Factory interface from eight dependencies.
 * Among them are a QuickViewLogger, quick-view string resources, the cart service, a direct
 * purchase use case, a cart interstitial use case, the product detail use case and a LinkParser.
 * get resolves each provider and passes the values through newInstance to the constructor in one
 * fixed order.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory;

import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase;
import com.telvilia.mobile.domain.sdp.presentation.model.QuickViewLogger;
import com.telvilia.mobile.domain.sdp.presentation.view.util.QuickViewStringResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickViewViewModelFactory_Factory implements Factory<QuickViewViewModelFactory> {
  private Provider<QuickViewLogger> quickViewLoggerProvider;

  /**
   * This is a Provider of QuickViewStringResourceProvider, so get() on it returns the resource
   * provider, not a further Dagger provider.
   */
  private Provider<QuickViewStringResourceProvider> quickViewStringResourceProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<ICartService> cartServiceProvider;

  private Provider<DirectPurchaseUseCase> directPurchaseUseCaseProvider;

  private Provider<GetCartInterstitialUseCase> getCartInterstitialUseCaseProvider;

  private Provider<GetProductDetailUseCase> getProductDetailUseCaseProvider;

  private Provider<LinkParser> linkParserProvider;

  @Override
  public QuickViewViewModelFactory get() {
    // Resolves all eight providers left to right on every call and builds a fresh factory each
    // time. An exception from any provider stops the call before construction.
    return newInstance(quickViewLoggerProvider.get(), quickViewStringResourceProvider.get(), crashlyticsWrapperProvider.get(), cartServiceProvider.get(), directPurchaseUseCaseProvider.get(), getCartInterstitialUseCaseProvider.get(), getProductDetailUseCaseProvider.get(), linkParserProvider.get());
  }

  /**
   * The parameter order matches the field order and the constructor, so change all three together.
   */
  public static QuickViewViewModelFactory newInstance(QuickViewLogger quickViewLogger,
      QuickViewStringResourceProvider quickViewStringResourceProvider,
      CrashlyticsWrapper crashlyticsWrapper, ICartService cartService,
      DirectPurchaseUseCase directPurchaseUseCase,
      GetCartInterstitialUseCase getCartInterstitialUseCase,
      GetProductDetailUseCase getProductDetailUseCase, LinkParser linkParser) {
    return new QuickViewViewModelFactory(quickViewLogger, quickViewStringResourceProvider, crashlyticsWrapper, cartService, directPurchaseUseCase, getCartInterstitialUseCase, getProductDetailUseCase, linkParser);
  }
}

/*
 * Fills the hybrid fragment's injected fields, one provider per field, spanning web-view caching
 * and monitoring, networking, JSON handling, logging, referrer data, sharing, cart data, routing,
 * add-to-cart, URL parameters and font scale. injectMembers pulls a value from each provider in
 * turn and passes it to a static method that assigns exactly one field. One dependency is handed
 * over as the provider itself rather than a value. The static methods are public, so a caller can
 * also set a single field on its own without running the full sequence.
 */
package com.telvilia.mobile.domain.plp.hybrid;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.domain.contract.RequestMarketingShareUseCase;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter;
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PlpUWidgetDependencyFactoryProxy;
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.cache.WebViewCacheManager;
import com.telvilia.mobile.domain.webview.common.cache.logging.WebMonitoringEventLogging;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProductListHybridFragment_MembersInjector implements MembersInjector<ProductListHybridFragment> {
  private Provider<WebViewCacheManager> webViewCacheManagerProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<CommonGsonProvider> commonGsonProvider;

  private Provider<WebMonitoringEventLogging> webMonitoringEventLoggingProvider;

  /**
   * Supplies the value for the fragment's productListLogger field.
   */
  private Provider<ProductListLogger> productListLoggerProvider;

  /**
   * Supplies the assisted factory for the widget dependency proxy; the fragment keeps the factory
   * and creates instances from it later.
   */
  private Provider<PlpUWidgetDependencyFactoryProxy.AssistedFactory> assistedFactoryProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<RequestMarketingShareUseCase> requestMarketingShareUseCaseProvider;

  private Provider<CartDataStore> cartDataStoreProvider;

  private Provider<PlpSharePageUrlParamsBuilder> sharePageUrlParamsBuilderProvider;

  private Provider<ProductListRouter> productListRouterProvider;

  /**
   * A second logger provider of the same type, written to a different field, listLogger, so the
   * fragment holds two logger references that may or may not be the same instance.
   */
  private Provider<ProductListLogger> productListLoggerProvider2;

  private Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  /**
   * Untyped, and passed to the fragment without get(), so the fragment receives the provider and
   * can pull values from it whenever it needs one.
   */
  private Provider javaxProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  @Override
  public void injectMembers(ProductListHybridFragment instance) {
    // Each provider is asked for its value once per injection, in this order, before the matching
    // field is written.
    injectWebViewCacheManager(instance, webViewCacheManagerProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectCommonGsonProvider(instance, commonGsonProvider.get());
    injectWebMonitoringEventLogging(instance, webMonitoringEventLoggingProvider.get());
    injectProductListLogger(instance, productListLoggerProvider.get());
    injectAssistedFactory(instance, assistedFactoryProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectRequestMarketingShareUseCase(instance, requestMarketingShareUseCaseProvider.get());
    injectCartDataStore(instance, cartDataStoreProvider.get());
    injectSharePageUrlParamsBuilder(instance, sharePageUrlParamsBuilderProvider.get());
    injectProductListRouter(instance, productListRouterProvider.get());
    injectProductListLogger2(instance, productListLoggerProvider2.get());
    injectAddToCartUseCase(instance, addToCartUseCaseProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    // Unlike the other calls this hands over the provider, not a value, so nothing is created at
    // injection time for this dependency.
    injectJavax(instance, javaxProvider);
    injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
  }

  public static void injectWebViewCacheManager(ProductListHybridFragment instance,
      WebViewCacheManager webViewCacheManager) {
    instance.webViewCacheManager = webViewCacheManager;
  }

  public static void injectCoupangNetwork(ProductListHybridFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectCommonGsonProvider(ProductListHybridFragment instance,
      CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void injectWebMonitoringEventLogging(ProductListHybridFragment instance,
      WebMonitoringEventLogging webMonitoringEventLogging) {
    instance.webMonitoringEventLogging = webMonitoringEventLogging;
  }

  public static void injectProductListLogger(ProductListHybridFragment instance,
      ProductListLogger productListLogger) {
    instance.productListLogger = productListLogger;
  }

  public static void injectAssistedFactory(ProductListHybridFragment instance,
      PlpUWidgetDependencyFactoryProxy.AssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  public static void injectReferrerStore(ProductListHybridFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectRequestMarketingShareUseCase(ProductListHybridFragment instance,
      RequestMarketingShareUseCase requestMarketingShareUseCase) {
    // The field name differs from the parameter's type name: the use case lands in
    // requestMarketingShare.
    instance.requestMarketingShare = requestMarketingShareUseCase;
  }

  public static void injectCartDataStore(ProductListHybridFragment instance,
      CartDataStore cartDataStore) {
    instance.cartDataStore = cartDataStore;
  }

  public static void injectSharePageUrlParamsBuilder(ProductListHybridFragment instance,
      PlpSharePageUrlParamsBuilder plpSharePageUrlParamsBuilder) {
    // Stored as the fragment's share page URL parameter builder for the share flow.
    instance.plpSharePageUrlParamsBuilder = plpSharePageUrlParamsBuilder;
  }

  public static void injectProductListRouter(ProductListHybridFragment instance,
      ProductListRouter productListRouter) {
    // The router is stored under the shorter field name router.
    instance.router = productListRouter;
  }

  public static void injectProductListLogger2(ProductListHybridFragment instance,
      ProductListLogger productListLogger) {
    // Writes the second logger into listLogger, leaving productListLogger from the earlier call
    // untouched.
    instance.listLogger = productListLogger;
  }

  public static void injectAddToCartUseCase(ProductListHybridFragment instance,
      AddToCartUseCase addToCartUseCase) {
    instance.addToCartUseCase = addToCartUseCase;
  }

  public static void injectUrlParamsBuilderProvider(ProductListHybridFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectJavax(ProductListHybridFragment instance,
      javax.inject.Provider javax) {
    // Assigns the provider object itself to cartActivityRemoteIntentBuilder, so that field holds a
    // javax.inject.Provider and each get() on it yields an intent-builder value.
    instance.cartActivityRemoteIntentBuilder = javax;
  }

  public static void injectFontScaleInfoProvider(ProductListHybridFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    // Gives the fragment its font-scale info source.
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}

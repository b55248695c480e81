/*
 * Dagger members injector for MiniSdpDialogFragment. injectMembers assigns twelve fields on the
 * given fragment, one per provider, through static helpers that write each field directly. Ten
 * providers are resolved at injection time. The other two are stored as Provider objects, so the
 * fragment can obtain those dependencies later. The static helpers also let callers set a single
 * field without going through this injector.
 */
package com.telvilia.mobile.domain.advertising.minisdp.view;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpHandler;
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MiniSdpDialogFragment_MembersInjector implements MembersInjector<MiniSdpDialogFragment> {
  private Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  /**
   * Raw Provider, passed unchanged into the fragment's recommendationIntentProvider field rather
   * than resolved.
   */
  private Provider tertiaryProvider;

  private Provider<CompositeDisposableHelper> compositeDisposableHelperProvider;

  /**
   * Raw Provider, passed unresolved into the fragment's cartIntentProvider field.
   */
  private Provider secondaryProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<AdUELogger> adUELoggerProvider;

  private Provider<AdvertisingABTest> advertisingABTestProvider;

  private Provider<MiniSdpHandler> miniSdpHandlerProvider;

  private Provider<HandleBar> handleBarProvider;

  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private Provider<ICartService> cartServiceProvider;

  @Override
  public void injectMembers(MiniSdpDialogFragment instance) {
    // Each get() runs once per injection, so the fragment keeps the instances the providers return
    // at this moment. Injecting the same fragment again replaces every field.
    injectViewableImpressionLogManager(instance, viewableImpressionLogManagerProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    // Passes the provider object itself rather than provider.get(), so nothing is created here;
    // the fragment can resolve it when it needs an instance.
    injectTertiaryProvider(instance, tertiaryProvider);
    injectCompositeDisposableHelper(instance, compositeDisposableHelperProvider.get());
    injectSecondaryProvider(instance, secondaryProvider);
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    injectAdUELogger(instance, adUELoggerProvider.get());
    injectAdvertisingABTest(instance, advertisingABTestProvider.get());
    injectMiniSdpHandler(instance, miniSdpHandlerProvider.get());
    injectHandleBar(instance, handleBarProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    injectCartService(instance, cartServiceProvider.get());
  }

  /**
   * These helpers assign fields directly from another class, so the matching fields on
   * MiniSdpDialogFragment must be visible within this package and must not be final.
   */
  public static void injectAdUELogger(MiniSdpDialogFragment instance, AdUELogger adUELogger) {
    instance.adUELogger = adUELogger;
  }

  public static void injectAdvertisingABTest(MiniSdpDialogFragment instance,
      AdvertisingABTest advertisingABTest) {
    instance.advertisingABTest = advertisingABTest;
  }

  /**
   * The secondary provider is stored in cartIntentProvider. The helper name and the field name
   * differ, so follow this assignment when renaming either one.
   */
  public static void injectSecondaryProvider(MiniSdpDialogFragment instance,
      javax.inject.Provider secondaryProvider) {
    instance.cartIntentProvider = secondaryProvider;
  }

  public static void injectCartService(MiniSdpDialogFragment instance, ICartService cartService) {
    instance.cartService = cartService;
  }

  public static void injectCommonListAdapterFactory(MiniSdpDialogFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void injectCompositeDisposableHelper(MiniSdpDialogFragment instance,
      CompositeDisposableHelper compositeDisposableHelper) {
    instance.compositeDisposableHelper = compositeDisposableHelper;
  }

  public static void injectHandleBar(MiniSdpDialogFragment instance, HandleBar handleBar) {
    instance.handleBar = handleBar;
  }

  public static void injectMiniSdpHandler(MiniSdpDialogFragment instance,
      MiniSdpHandler miniSdpHandler) {
    instance.miniSdpHandler = miniSdpHandler;
  }

  /**
   * Likewise, the tertiary provider is stored in recommendationIntentProvider, not in a field
   * named after the helper.
   */
  public static void injectTertiaryProvider(MiniSdpDialogFragment instance,
      javax.inject.Provider tertiaryProvider) {
    instance.recommendationIntentProvider = tertiaryProvider;
  }

  public static void injectSchemeHandler(MiniSdpDialogFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectUrlParamsBuilderProvider(MiniSdpDialogFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectViewableImpressionLogManager(MiniSdpDialogFragment instance,
      ViewableImpressionLogManager viewableImpressionLogManager) {
    instance.viewableImpressionLogManager = viewableImpressionLogManager;
  }
}

/*
 * Fills RluxHomeFragment's fields from 21 providers passed to the constructor. injectMembers calls
 * get() once on each provider and hands the result to a public static setter that assigns the
 * matching fragment field directly, so those fields cannot be private. The setters are declared in
 * a different order from the calls in injectMembers; only the call order decides the assignment
 * order. No value is checked here, so whatever get() returns goes straight into the field.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.eats.common.FamilyAppSelectorHandler;
import com.telvilia.mobile.domain.eng.common.EngModeSwitch;
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference;
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.RluxHomeListLogger;
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider;
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListImpressionInteractor;
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PlpUWidgetDependencyFactoryProxy;
import com.telvilia.mobile.image.loader.ImageLoadRequester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata("com.telvilia.mobile.domain.plp.di.module.PlpFilterController")
@DaggerGenerated
public final class RluxHomeFragment_MembersInjector implements MembersInjector<RluxHomeFragment> {
  /**
   * Each provider field is final, stays with the injector for its lifetime and is queried again on
   * every injectMembers call.
   */
  private final Provider<CommonListAdapter> commonListAdapterProvider;

  private final Provider<TabMenuHelper> tabMenuHelperProvider;

  private final Provider<VideoPerformanceLogger> videoPerformanceLoggerProvider;

  private final Provider<FamilyAppSelectorHandler> familyAppSelectorHandlerProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<RdsMVVMProvider> rdsMVVMProviderProvider;

  private final Provider<EngModeSwitch> engModeSwitchProvider;

  /**
   * Provides the nested FilterContract.ViewController type, which is stored in the fragment's
   * filterViewController field.
   */
  private final Provider<FilterContract.ViewController> filterViewControllerProvider;

  private final Provider<PageWidgetImpressionTracker> pageWidgetImpressionTrackerProvider;

  private final Provider<AdUELogger> adUELoggerProvider;

  /**
   * Like homeModelProvider and productListUrlProvider, this name has no second Provider suffix,
   * but it still holds a Provider of the named type.
   */
  private final Provider<NetworkInfoProvider> networkInfoProvider;

  private final Provider<ImageLoadRequester> imageLoadRequesterProvider;

  private final Provider<ProductListIntentDispatcher> productListIntentDispatcherProvider;

  private final Provider<GuideSharedPreference> guideSharedPreferenceProvider;

  private final Provider<HomeModelProvider> homeModelProvider;

  /**
   * The activity injector supplies the same CartCountObserver type; nothing in this class ties the
   * two values together.
   */
  private final Provider<CartCountObserver> cartCountObserverProvider;

  private final Provider<ProductListUrlProvider> productListUrlProvider;

  private final Provider<RluxHomeListLogger> rluxHomeListLoggerProvider;

  private final Provider<ProductListImpressionInteractor> productListImpressionInteractorProvider;

  private final Provider<DialogWrapper> dialogWrapperProvider;

  /**
   * Holds a provider of the nested AssistedFactory type, not of PlpUWidgetDependencyFactoryProxy
   * itself.
   */
  private final Provider<PlpUWidgetDependencyFactoryProxy.AssistedFactory> uWidgetFactoryProxyProvider;

  /**
   * Stores each of the 21 providers in the field of the same name and does nothing else; no value
   * is fetched until injectMembers runs.
   */
  public RluxHomeFragment_MembersInjector(Provider<CommonListAdapter> commonListAdapterProvider,
      Provider<TabMenuHelper> tabMenuHelperProvider,
      Provider<VideoPerformanceLogger> videoPerformanceLoggerProvider,
      Provider<FamilyAppSelectorHandler> familyAppSelectorHandlerProvider,
      Provider<SchemeHandler> schemeHandlerProvider,
      Provider<RdsMVVMProvider> rdsMVVMProviderProvider,
      Provider<EngModeSwitch> engModeSwitchProvider,
      Provider<FilterContract.ViewController> filterViewControllerProvider,
      Provider<PageWidgetImpressionTracker> pageWidgetImpressionTrackerProvider,
      Provider<AdUELogger> adUELoggerProvider, Provider<NetworkInfoProvider> networkInfoProvider,
      Provider<ImageLoadRequester> imageLoadRequesterProvider,
      Provider<ProductListIntentDispatcher> productListIntentDispatcherProvider,
      Provider<GuideSharedPreference> guideSharedPreferenceProvider,
      Provider<HomeModelProvider> homeModelProvider, Provider<CartCountObserver> cartCountObserverProvider,
      Provider<ProductListUrlProvider> productListUrlProvider,
      Provider<RluxHomeListLogger> rluxHomeListLoggerProvider,
      Provider<ProductListImpressionInteractor> productListImpressionInteractorProvider,
      Provider<DialogWrapper> dialogWrapperProvider,
      Provider<PlpUWidgetDependencyFactoryProxy.AssistedFactory> uWidgetFactoryProxyProvider) {
    this.commonListAdapterProvider = commonListAdapterProvider;
    this.tabMenuHelperProvider = tabMenuHelperProvider;
    this.videoPerformanceLoggerProvider = videoPerformanceLoggerProvider;
    this.familyAppSelectorHandlerProvider = familyAppSelectorHandlerProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.rdsMVVMProviderProvider = rdsMVVMProviderProvider;
    this.engModeSwitchProvider = engModeSwitchProvider;
    this.filterViewControllerProvider = filterViewControllerProvider;
    this.pageWidgetImpressionTrackerProvider = pageWidgetImpressionTrackerProvider;
    this.adUELoggerProvider = adUELoggerProvider;
    this.networkInfoProvider = networkInfoProvider;
    this.imageLoadRequesterProvider = imageLoadRequesterProvider;
    this.productListIntentDispatcherProvider = productListIntentDispatcherProvider;
    this.guideSharedPreferenceProvider = guideSharedPreferenceProvider;
    this.homeModelProvider = homeModelProvider;
    this.cartCountObserverProvider = cartCountObserverProvider;
    this.productListUrlProvider = productListUrlProvider;
    this.rluxHomeListLoggerProvider = rluxHomeListLoggerProvider;
    this.productListImpressionInteractorProvider = productListImpressionInteractorProvider;
    this.dialogWrapperProvider = dialogWrapperProvider;
    this.uWidgetFactoryProxyProvider = uWidgetFactoryProxyProvider;
  }

  /**
   * Injects all 21 fields in constructor order. Unlike the activity injector, it calls no
   * base-class injector, so every field this fragment receives comes from the setters in this
   * class.
   */
  @Override
  public void injectMembers(RluxHomeFragment instance) {
    // No setter here reads another field, so the order of these calls only decides which field is
    // assigned first.
    injectCommonListAdapter(instance, commonListAdapterProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectVideoPerformanceLogger(instance, videoPerformanceLoggerProvider.get());
    injectFamilyAppSelectorHandler(instance, familyAppSelectorHandlerProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectRdsMVVMProvider(instance, rdsMVVMProviderProvider.get());
    injectEngModeSwitch(instance, engModeSwitchProvider.get());
    injectFilterViewController(instance, filterViewControllerProvider.get());
    injectPageWidgetImpressionTracker(instance, pageWidgetImpressionTrackerProvider.get());
    injectAdUELogger(instance, adUELoggerProvider.get());
    injectNetworkInfoProvider(instance, networkInfoProvider.get());
    injectImageLoadRequester(instance, imageLoadRequesterProvider.get());
    injectProductListIntentDispatcher(instance, productListIntentDispatcherProvider.get());
    injectGuideSharedPreference(instance, guideSharedPreferenceProvider.get());
    injectHomeModelProvider(instance, homeModelProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectProductListUrlProvider(instance, productListUrlProvider.get());
    injectRluxHomeListLogger(instance, rluxHomeListLoggerProvider.get());
    injectProductListImpressionInteractor(instance, productListImpressionInteractorProvider.get());
    injectDialogWrapper(instance, dialogWrapperProvider.get());
    injectUWidgetFactoryProxy(instance, uWidgetFactoryProxyProvider.get());
  }

  /**
   * Each static setter writes one field and nothing else, so a caller can set a single dependency
   * without running injectMembers.
   */
  public static void injectAdUELogger(RluxHomeFragment instance, AdUELogger adUELogger) {
    instance.adUELogger = adUELogger;
  }

  public static void injectCommonListAdapter(RluxHomeFragment instance,
      CommonListAdapter commonListAdapter) {
    instance.commonListAdapter = commonListAdapter;
  }

  public static void injectCartCountObserver(RluxHomeFragment instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectDialogWrapper(RluxHomeFragment instance, DialogWrapper dialogWrapper) {
    instance.dialogWrapper = dialogWrapper;
  }

  public static void injectEngModeSwitch(RluxHomeFragment instance, EngModeSwitch engModeSwitch) {
    instance.engModeSwitch = engModeSwitch;
  }

  public static void injectFamilyAppSelectorHandler(RluxHomeFragment instance,
      FamilyAppSelectorHandler familyAppSelectorHandler) {
    instance.familyAppSelectorHandler = familyAppSelectorHandler;
  }

  public static void injectFilterViewController(RluxHomeFragment instance,
      FilterContract.ViewController filterViewController) {
    // The parameter's declared type is the nested FilterContract.ViewController interface,
    // matching the provider that injectMembers reads for it.
    instance.filterViewController = filterViewController;
  }

  public static void injectGuideSharedPreference(RluxHomeFragment instance,
      GuideSharedPreference guideSharedPreference) {
    instance.guideSharedPreference = guideSharedPreference;
  }

  public static void injectRluxHomeListLogger(RluxHomeFragment instance,
      RluxHomeListLogger rluxHomeListLogger) {
    instance.rluxHomeListLogger = rluxHomeListLogger;
  }

  public static void injectHomeModelProvider(RluxHomeFragment instance,
      HomeModelProvider homeModelProvider) {
    instance.homeModelProvider = homeModelProvider;
  }

  public static void injectImageLoadRequester(RluxHomeFragment instance,
      ImageLoadRequester imageLoadRequester) {
    instance.imageLoadRequester = imageLoadRequester;
  }

  public static void injectProductListIntentDispatcher(RluxHomeFragment instance,
      ProductListIntentDispatcher productListIntentDispatcher) {
    instance.productListIntentDispatcher = productListIntentDispatcher;
  }

  public static void injectProductListImpressionInteractor(RluxHomeFragment instance,
      ProductListImpressionInteractor productListImpressionInteractor) {
    instance.productListImpressionInteractor = productListImpressionInteractor;
  }

  public static void injectNetworkInfoProvider(RluxHomeFragment instance,
      NetworkInfoProvider networkInfoProvider) {
    instance.networkInfoProvider = networkInfoProvider;
  }

  public static void injectPageWidgetImpressionTracker(RluxHomeFragment instance,
      PageWidgetImpressionTracker pageWidgetImpressionTracker) {
    instance.pageWidgetImpressionTracker = pageWidgetImpressionTracker;
  }

  public static void injectUWidgetFactoryProxy(RluxHomeFragment instance,
      PlpUWidgetDependencyFactoryProxy.AssistedFactory uWidgetFactoryProxy) {
    // The field named uWidgetFactoryProxy receives the AssistedFactory value itself.
    instance.uWidgetFactoryProxy = uWidgetFactoryProxy;
  }

  public static void injectProductListUrlProvider(RluxHomeFragment instance,
      ProductListUrlProvider productListUrlProvider) {
    instance.productListUrlProvider = productListUrlProvider;
  }

  public static void injectRdsMVVMProvider(RluxHomeFragment instance,
      RdsMVVMProvider rdsMVVMProvider) {
    // The field holds the RdsMVVMProvider value, not the provider of it that
    // rdsMVVMProviderProvider wraps.
    instance.rdsMVVMProvider = rdsMVVMProvider;
  }

  public static void injectSchemeHandler(RluxHomeFragment instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectTabMenuHelper(RluxHomeFragment instance, TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectVideoPerformanceLogger(RluxHomeFragment instance,
      VideoPerformanceLogger videoPerformanceLogger) {
    instance.videoPerformanceLogger = videoPerformanceLogger;
  }
}

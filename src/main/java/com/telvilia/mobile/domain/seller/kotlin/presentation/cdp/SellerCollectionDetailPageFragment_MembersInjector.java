/*
 * Fills the nine injectable fields of SellerCollectionDetailPageFragment. injectMembers calls get
 * on each provider and passes the result to a matching static setter, which assigns the field
 * directly. The order is fixed, running from router to tabMenuHelper. Each static setter can also
 * be called on its own to set one member without the providers.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.cdp;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.SellerCollectionDetailPageRouter;
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Lists the single qualifier annotation in use among the bindings this injector requests.
 */
@QualifierMetadata({
    "com.telvilia.mobile.domain.seller.module.CollectionDetailPageLatencyLogger"
})
@DaggerGenerated
public final class SellerCollectionDetailPageFragment_MembersInjector implements MembersInjector<SellerCollectionDetailPageFragment> {
  // There is one provider per injected member. Nothing is cached, so injectMembers stores whatever
  // each provider returns at the moment it is called.
  private Provider<SellerCollectionDetailPageRouter> routerProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<SimpleLatencyLogger> latencyLoggerProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<TravelAdultAuthManager> adultAuthManagerProvider;

  private Provider<TravelToolbarUtil> toolbarUtilProvider;

  private Provider<CommonListAdapterFactory> listAdapterFactoryProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  @Override
  public void injectMembers(SellerCollectionDetailPageFragment instance) {
    // Each provider is queried exactly once per call and in this order. Any side effects of a get
    // therefore happen in field order, and a failing get leaves the later fields unset.
    injectRouter(instance, routerProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectLatencyLogger(instance, latencyLoggerProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectAdultAuthManager(instance, adultAuthManagerProvider.get());
    injectToolbarUtil(instance, toolbarUtilProvider.get());
    injectListAdapterFactory(instance, listAdapterFactoryProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  // The setters take the value rather than a provider, so a caller can set one member without
  // going through injectMembers.
  public static void injectRouter(SellerCollectionDetailPageFragment instance,
      SellerCollectionDetailPageRouter router) {
    // The field is written directly, so it must be non-private and visible from this package, and
    // any earlier value is overwritten.
    instance.router = router;
  }

  public static void injectSchemeHandler(SellerCollectionDetailPageFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectLatencyLogger(SellerCollectionDetailPageFragment instance,
      SimpleLatencyLogger latencyLogger) {
    instance.latencyLogger = latencyLogger;
  }

  public static void injectCartCountObserver(SellerCollectionDetailPageFragment instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectTitleBarBuilder(SellerCollectionDetailPageFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectAdultAuthManager(SellerCollectionDetailPageFragment instance,
      TravelAdultAuthManager adultAuthManager) {
    instance.adultAuthManager = adultAuthManager;
  }

  public static void injectToolbarUtil(SellerCollectionDetailPageFragment instance,
      TravelToolbarUtil toolbarUtil) {
    instance.toolbarUtil = toolbarUtil;
  }

  public static void injectListAdapterFactory(SellerCollectionDetailPageFragment instance,
      CommonListAdapterFactory listAdapterFactory) {
    instance.listAdapterFactory = listAdapterFactory;
  }

  public static void injectTabMenuHelper(SellerCollectionDetailPageFragment instance,
      TabMenuHelper tabMenuHelper) {
    // This setter runs last, so by the time it runs every other member has already been set.
    instance.tabMenuHelper = tabMenuHelper;
  }
}

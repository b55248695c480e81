/*
 * Fills a SellerCollectionSearchResultPageActivity's injected fields from seven providers.
 * injectMembers first sets the intent validator and font scale provider through
 * BaseMvvmActivity_MembersInjector. It then uses this class's static setters for the cart
 * observer, title bar builder, tooltip wrapper, latency logger and tab menu helper, in that order.
 * Each setter takes one get() from its provider, and each static setter writes straight to the
 * activity's field.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Names the CollectionSearchResult qualifier type as one found among this injector's bindings.
 */
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionSearchResult")
@DaggerGenerated
public final class SellerCollectionSearchResultPageActivity_MembersInjector implements MembersInjector<SellerCollectionSearchResultPageActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

  private Provider<SimpleLatencyLogger> ttiLoggerProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  @Override
  public void injectMembers(SellerCollectionSearchResultPageActivity instance) {
    // Base-class fields go in before the subclass's own fields, and every provider is queried once
    // per call.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    // Here the tooltip wrapper is injected before the TTI logger, the reverse of the list page
    // injector's order.
    injectCartTooltipWrapper(instance, cartTooltipWrapperProvider.get());
    injectTtiLogger(instance, ttiLoggerProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  public static void injectCartCountObserver(SellerCollectionSearchResultPageActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectCartTooltipWrapper(SellerCollectionSearchResultPageActivity instance,
      CartTooltipWrapper cartTooltipWrapper) {
    // This page keeps the wrapper in a field named cartTooltipWrapper, while the list page uses
    // cartTooltipManager.
    instance.cartTooltipWrapper = cartTooltipWrapper;
  }

  public static void injectTtiLogger(SellerCollectionSearchResultPageActivity instance,
      SimpleLatencyLogger latencyLogger) {
    // The value from ttiLoggerProvider is stored in latencyLogger.
    instance.latencyLogger = latencyLogger;
  }

  public static void injectTabMenuHelper(SellerCollectionSearchResultPageActivity instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectTitleBarBuilder(SellerCollectionSearchResultPageActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}

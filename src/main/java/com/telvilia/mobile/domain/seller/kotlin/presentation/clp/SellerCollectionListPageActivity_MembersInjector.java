/*
 * Fills a SellerCollectionListPageActivity's injected fields from seven providers. injectMembers
 * first sets the two base MVVM activity fields through BaseMvvmActivity_MembersInjector. It then
 * calls this class's static setters for the cart observer, title bar builder, latency logger,
 * tooltip wrapper and tab menu helper, in that order. Each setter is fed by one get() on its
 * provider, and each static setter writes the activity's field directly.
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
 * Names the CollectionList qualifier type as one found among this injector's bindings.
 */
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionList")
@DaggerGenerated
public final class SellerCollectionListPageActivity_MembersInjector implements MembersInjector<SellerCollectionListPageActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<SimpleLatencyLogger> ttiLoggerProvider;

  private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

  @Override
  public void injectMembers(SellerCollectionListPageActivity instance) {
    // Base-class fields are set first, and each provider is asked for exactly one value per
    // injectMembers call.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectTtiLogger(instance, ttiLoggerProvider.get());
    injectCartTooltipWrapper(instance, cartTooltipWrapperProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  public static void injectCartCountObserver(SellerCollectionListPageActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectCartTooltipWrapper(SellerCollectionListPageActivity instance,
      CartTooltipWrapper cartTooltipManager) {
    // The tooltip wrapper is stored in a field named cartTooltipManager, unlike the search result
    // page, where the field is cartTooltipWrapper.
    instance.cartTooltipManager = cartTooltipManager;
  }

  public static void injectTtiLogger(SellerCollectionListPageActivity instance,
      SimpleLatencyLogger latencyLogger) {
    // The TTI logger binding lands in the latencyLogger field.
    instance.latencyLogger = latencyLogger;
  }

  public static void injectTabMenuHelper(SellerCollectionListPageActivity instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectTitleBarBuilder(SellerCollectionListPageActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}

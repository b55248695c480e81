/*
 * Fills a CartReminderActivity's injected fields from Dagger providers. injectMembers first sets
 * the two fields declared by BaseMvvmActivity through that class's own injector. It then calls one
 * static setter per field declared on the activity, each taking a value from the matching provider
 * field. Each setter assigns the field directly, so those activity fields must be visible from
 * this package. Each call takes a fresh get() from every typed provider, while the purchase intent
 * builder is passed on as a provider rather than as a value.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.di.factory.CartReminderViewModelFactory;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.sdp.interfaces.module.QuickViewProvider;
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartReminderActivity_MembersInjector implements MembersInjector<CartReminderActivity> {
  // Each typed provider below is asked once for its value per injectMembers call.
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<QuickViewProvider> quickViewProviderProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CurrencyBehaviorProvider> currencyBehaviorProviderProvider;

  private Provider<TTILoggerProvider> ttiLoggerProviderProvider;

  private Provider<CartSharedPrefInterface> cartSharedPrefProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<CartReminderViewModelFactory> cartReminderViewModelFactoryProvider;

  private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  // Untyped provider that is handed to the activity as is and never asked for a value here.
  private Provider purchaseRemoteIntentBuilderProvider;

  // Whether a provider returns a new object or a shared one on each get() depends on its binding,
  // not on this code. A provider that throws aborts the call, leaving the fields before it set and
  // the fields after it untouched.
  @Override
  public void injectMembers(CartReminderActivity instance) {
    // Base-class fields go through BaseMvvmActivity's injector, because that class owns those
    // setters.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    // From here on, each setter is a static method of this class that writes one field of the
    // activity.
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectQuickViewProvider(instance, quickViewProviderProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCurrencyBehaviorProvider(instance, currencyBehaviorProviderProvider.get());
    injectTtiLoggerProvider(instance, ttiLoggerProviderProvider.get());
    injectCartSharedPref(instance, cartSharedPrefProvider.get());
    injectFirebaseAnalyticsLogger(instance, firebaseAnalyticsLoggerProvider.get());
    injectMarketingAnalyticLogger(instance, marketingAnalyticLoggerProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectViewModelFactory(instance, cartReminderViewModelFactoryProvider.get());
    injectHorizontalWidgetImpressionHandler(instance, horizontalWidgetImpressionHandlerProvider.get());
    // Passes the provider itself, so the activity can obtain a value later, on demand, instead of
    // receiving one instance now.
    injectPurchaseRemoteIntentBuilderProvider(instance, purchaseRemoteIntentBuilderProvider);
  }

  // Each static setter is a plain assignment with no null check, so a null argument leaves the
  // field null. Being static, the setters need no injector instance.
  public static void injectViewModelFactory(CartReminderActivity instance,
      CartReminderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCartSharedPref(CartReminderActivity instance,
      CartSharedPrefInterface cartSharedPref) {
    instance.cartSharedPref = cartSharedPref;
  }

  public static void injectCommonListAdapterFactory(CartReminderActivity instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void injectCrashlyticsWrapper(CartReminderActivity instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectCurrencyBehaviorProvider(CartReminderActivity instance,
      CurrencyBehaviorProvider currencyBehaviorProvider) {
    instance.currencyBehaviorProvider = currencyBehaviorProvider;
  }

  public static void injectFirebaseAnalyticsLogger(CartReminderActivity instance,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
    instance.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
  }

  public static void injectHorizontalWidgetImpressionHandler(CartReminderActivity instance,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
    instance.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
  }

  public static void injectMarketingAnalyticLogger(CartReminderActivity instance,
      MarketingAnalyticLogger marketingAnalyticLogger) {
    instance.marketingAnalyticLogger = marketingAnalyticLogger;
  }

  public static void injectCoupangNetwork(CartReminderActivity instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  // The parameter is the raw javax.inject.Provider type, so the provider from the field above is
  // stored unchanged on the activity.
  public static void injectPurchaseRemoteIntentBuilderProvider(CartReminderActivity instance,
      javax.inject.Provider purchaseRemoteIntentBuilderProvider) {
    instance.purchaseRemoteIntentBuilderProvider = purchaseRemoteIntentBuilderProvider;
  }

  public static void injectQuickViewProvider(CartReminderActivity instance,
      QuickViewProvider quickViewProvider) {
    instance.quickViewProvider = quickViewProvider;
  }

  public static void injectReferrerStore(CartReminderActivity instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectResourceWrapper(CartReminderActivity instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectSchemeHandler(CartReminderActivity instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectTitleBarBuilder(CartReminderActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectTtiLoggerProvider(CartReminderActivity instance,
      TTILoggerProvider ttiLoggerProvider) {
    instance.ttiLoggerProvider = ttiLoggerProvider;
  }
}

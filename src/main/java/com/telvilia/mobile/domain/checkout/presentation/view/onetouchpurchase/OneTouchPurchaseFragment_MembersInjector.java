/*
 * Injects the dependencies of OneTouchPurchaseFragment from Dagger providers into its fields.
 * injectMembers resolves one value from each provider in a fixed order and passes it to a matching
 * static setter, each of which assigns exactly one field. One dependency is stored as the provider
 * object itself rather than a resolved value. The static setters can also be called on their own
 * to set a single field without resolving the others.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase;

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference;
import com.telvilia.mobile.domain.sdp.interfaces.module.QuickViewProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OneTouchPurchaseFragment_MembersInjector implements MembersInjector<OneTouchPurchaseFragment> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<DialogWrapper> dialogWrapperProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  /**
   * Wildcard-typed provider. injectMembers never calls get() on it; it stores the provider itself
   * on the fragment.
   */
  private Provider<?> javaxProvider;

  private Provider<QuickViewProvider> quickViewProvider;

  private Provider<TTILoggerProvider> ttiLoggerProvider;

  private Provider<CheckoutSharedPreference> checkoutSharedPreferenceProvider;

  private Provider<ICartService> cartServiceProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private Provider<FacebookLogger> facebookLoggerProvider;

  private Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  /**
   * Each get() resolves its dependency at this point. Whether that yields a fresh or a shared
   * instance depends on the binding's scope in the component.
   */
  @Override
  public void injectMembers(OneTouchPurchaseFragment instance) {
    // Setters run in declaration order. A provider that throws during get() stops the remaining
    // fields from being assigned.
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectLinkParser(instance, linkParserProvider.get());
    injectDialogWrapper(instance, dialogWrapperProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    // the provider itself is injected, not its value
    injectJavax(instance, javaxProvider);
    injectQuickViewProvider(instance, quickViewProvider.get());
    injectTtiLoggerProvider(instance, ttiLoggerProvider.get());
    injectCheckoutSharedPreference(instance, checkoutSharedPreferenceProvider.get());
    injectCartService(instance, cartServiceProvider.get());
    injectFirebaseAnalyticsLogger(instance, firebaseAnalyticsLoggerProvider.get());
    injectFacebookLogger(instance, facebookLoggerProvider.get());
    injectAppsFlyerLogger(instance, appsFlyerLoggerProvider.get());
    injectMarketingAnalyticLogger(instance, marketingAnalyticLoggerProvider.get());
  }

  /**
   * Like every setter here, it overwrites whatever the field held, with no null check, so passing
   * null clears the field.
   */
  public static void injectAppsFlyerLogger(OneTouchPurchaseFragment instance,
      AppsFlyerLogger appsFlyerLogger) {
    instance.B = appsFlyerLogger;
  }

  public static void injectCartService(OneTouchPurchaseFragment instance, ICartService cartService) {
    instance.y = cartService;
  }

  public static void injectCheckoutSharedPreference(OneTouchPurchaseFragment instance,
      CheckoutSharedPreference checkoutSharedPreference) {
    instance.x = checkoutSharedPreference;
  }

  public static void injectCrashlyticsWrapper(OneTouchPurchaseFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.t = crashlyticsWrapper;
  }

  public static void injectDialogWrapper(OneTouchPurchaseFragment instance,
      DialogWrapper dialogWrapper) {
    instance.s = dialogWrapper;
  }

  public static void injectFacebookLogger(OneTouchPurchaseFragment instance,
      FacebookLogger facebookLogger) {
    instance.A = facebookLogger;
  }

  public static void injectFirebaseAnalyticsLogger(OneTouchPurchaseFragment instance,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
    instance.z = firebaseAnalyticsLogger;
  }

  public static void injectLinkParser(OneTouchPurchaseFragment instance, LinkParser linkParser) {
    instance.r = linkParser;
  }

  public static void injectMarketingAnalyticLogger(OneTouchPurchaseFragment instance,
      MarketingAnalyticLogger marketingAnalyticLogger) {
    instance.C = marketingAnalyticLogger;
  }

  /**
   * Public and static, so this single field can be set without running injectMembers or building
   * the other providers.
   */
  public static void injectCoupangNetwork(OneTouchPurchaseFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.p = coupangNetwork;
  }

  public static void injectQuickViewProvider(OneTouchPurchaseFragment instance,
      QuickViewProvider quickViewProvider) {
    instance.v = quickViewProvider;
  }

  public static void injectReferrerStore(OneTouchPurchaseFragment instance,
      ReferrerStore referrerStore) {
    instance.q = referrerStore;
  }

  public static void injectSchemeHandler(OneTouchPurchaseFragment instance,
      SchemeHandler schemeHandler) {
    instance.o = schemeHandler;
  }

  public static void injectTtiLoggerProvider(OneTouchPurchaseFragment instance,
      TTILoggerProvider ttiLoggerProvider) {
    instance.w = ttiLoggerProvider;
  }

  /**
   * The raw javax.inject.Provider parameter accepts the dagger.internal.Provider passed from
   * injectMembers, because Dagger's internal Provider extends the javax one. The fragment can then
   * resolve the value later, possibly more than once.
   */
  public static void injectJavax(OneTouchPurchaseFragment instance,
      javax.inject.Provider javax) {
    instance.u = javax;
  }
}

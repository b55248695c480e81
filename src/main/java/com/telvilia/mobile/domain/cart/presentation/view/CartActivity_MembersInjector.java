/*
 * Fills the dependency fields of a CartActivity: injectMembers takes one value from each held
 * Provider and hands it to a static method that writes it into the activity. The first two values
 * go through BaseMvvmActivity_MembersInjector because those fields belong to the base activity.
 * The rest are assigned straight to CartActivity's own fields, except the badge preference, which
 * goes through a setter. The static methods stand alone, so one field can be set without running
 * the whole sequence.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.CartPageExtractorPreloader;
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetchAgent;
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper;
import com.telvilia.mobile.domain.fbi.common.module.FbiListFragmentProvider;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  /**
   * Holds one Provider per injected dependency. injectMembers calls get() on each exactly once per
   * injection, and the scope of the binding behind the Provider decides whether repeated
   * injections share an object or get a new one.
   */
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<CartModelProvider> cartModelProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<FbiListFragmentProvider> fbiListFragmentProvider;

  private Provider<PageWidgetImpressionTracker> pageWidgetImpressionTrackerProvider;

  private Provider<CartSharedPrefInterface> cartSharedPrefProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  private Provider<CartLoggerHelper> cartLoggerHelperProvider;

  private Provider<CartPageExtractorPreloader> cartPageExtractorPreloaderProvider;

  /**
   * Some field names already end in Provider because the injected type's name does, as with
   * fontScaleInfoProvider, cartModelProvider and fbiListFragmentProvider, so they carry no extra
   * suffix.
   */
  private Provider<ApplicationThemeProvider> applicationThemeProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<CartLandingApiPrefetchAgent> cartLandingApiPrefetchAgentProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<TTILoggerProvider> ttiLoggerProviderProvider;

  private Provider<BadgeSharedPref> badgeSharedPrefProvider;

  /**
   * Writes every dependency in a fixed order: base-class fields first, then the cart fields, with
   * the badge preference last. If a Provider throws, the sequence stops there and every field
   * after it stays unassigned.
   */
  @Override
  public void injectMembers(CartActivity instance) {
    // These two fields are declared on BaseMvvmActivity, so the base class's own members injector
    // writes them instead of a method in this class.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    // From here on the values go to fields declared on CartActivity itself, through the static
    // methods below.
    injectCartModelProvider(instance, cartModelProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectFbiListFragmentProvider(instance, fbiListFragmentProvider.get());
    injectPageWidgetImpressionTracker(instance, pageWidgetImpressionTrackerProvider.get());
    injectCartSharedPref(instance, cartSharedPrefProvider.get());
    injectFirebaseAnalyticsLogger(instance, firebaseAnalyticsLoggerProvider.get());
    injectMarketingAnalyticLogger(instance, marketingAnalyticLoggerProvider.get());
    injectCartLoggerHelper(instance, cartLoggerHelperProvider.get());
    injectCartPageExtractorPreloader(instance, cartPageExtractorPreloaderProvider.get());
    injectApplicationThemeProvider(instance, applicationThemeProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectCartLandingApiPrefetchAgent(instance, cartLandingApiPrefetchAgentProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectTTILoggerProvider(instance, ttiLoggerProviderProvider.get());
    // Runs last, so when setBadgeSharedPref executes, every other field listed above has already
    // been assigned.
    injectBadgeSharedPref(instance, badgeSharedPrefProvider.get());
  }

  /**
   * Each of these methods assigns a CartActivity field directly. That field must stay non-private
   * and keep this name and type, and renaming it in CartActivity means changing the matching
   * method here.
   */
  public static void injectCartLoggerHelper(CartActivity instance, CartLoggerHelper cartLoggerHelper) {
    instance.cartLoggerHelper = cartLoggerHelper;
  }

  public static void injectCartModelProvider(CartActivity instance, CartModelProvider cartModelProvider) {
    instance.cartModelProvider = cartModelProvider;
  }

  public static void injectCartPageExtractorPreloader(CartActivity instance,
      CartPageExtractorPreloader cartPageExtractorPreloader) {
    instance.cartPageExtractorPreloader = cartPageExtractorPreloader;
  }

  public static void injectCartSharedPref(CartActivity instance,
      CartSharedPrefInterface cartSharedPref) {
    instance.cartSharedPref = cartSharedPref;
  }

  public static void injectFbiListFragmentProvider(CartActivity instance,
      FbiListFragmentProvider fbiListFragmentProvider) {
    instance.fbiListFragmentProvider = fbiListFragmentProvider;
  }

  public static void injectFirebaseAnalyticsLogger(CartActivity instance,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
    instance.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
  }

  public static void injectCartLandingApiPrefetchAgent(CartActivity instance,
      CartLandingApiPrefetchAgent cartLandingApiPrefetchAgent) {
    instance.cartLandingApiPrefetchAgent = cartLandingApiPrefetchAgent;
  }

  public static void injectMarketingAnalyticLogger(CartActivity instance,
      MarketingAnalyticLogger marketingAnalyticLogger) {
    instance.marketingAnalyticLogger = marketingAnalyticLogger;
  }

  public static void injectPageWidgetImpressionTracker(CartActivity instance,
      PageWidgetImpressionTracker pageWidgetImpressionTracker) {
    instance.pageWidgetImpressionTracker = pageWidgetImpressionTracker;
  }

  public static void injectReferrerStore(CartActivity instance, ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectResourceWrapper(CartActivity instance, ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectSchemeHandler(CartActivity instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  /**
   * Unlike its siblings, this method calls setBadgeSharedPref instead of assigning a field, so any
   * logic inside that setter runs as part of injection.
   */
  public static void injectBadgeSharedPref(CartActivity instance, BadgeSharedPref badgeSharedPref) {
    instance.setBadgeSharedPref(badgeSharedPref);
  }

  public static void injectApplicationThemeProvider(CartActivity instance,
      ApplicationThemeProvider applicationThemeProvider) {
    instance.applicationThemeProvider = applicationThemeProvider;
  }

  public static void injectTitleBarBuilder(CartActivity instance, TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  /**
   * The Provider for this value is named after the TTILoggerProvider type, which is why the field
   * that holds it ends up as ttiLoggerProviderProvider.
   */
  public static void injectTTILoggerProvider(CartActivity instance,
      TTILoggerProvider ttiLoggerProvider) {
    instance.ttiLoggerProvider = ttiLoggerProvider;
  }
}

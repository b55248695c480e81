/*
 * Sets the popup fragment's four injected fields. injectMembers takes one value from each provider
 * and passes it to a static setter that writes the field directly. Each setter can also be called
 * on its own to set a single field.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoyaltyPopupWebFragment_MembersInjector implements MembersInjector<LoyaltyPopupWebFragment> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<BadgeSharedPref> badgeSharedPrefProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  @Override
  public void injectMembers(LoyaltyPopupWebFragment instance) {
    // Providers are read in this fixed order, and each is read once per injectMembers call.
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectBadgeSharedPref(instance, badgeSharedPrefProvider.get());
    injectFirebaseAnalyticsLogger(instance, firebaseAnalyticsLoggerProvider.get());
    injectMarketingAnalyticLogger(instance, marketingAnalyticLoggerProvider.get());
  }

  public static void injectSchemeHandler(LoyaltyPopupWebFragment instance,
      SchemeHandler schemeHandler) {
    // Assigns the field directly, so the field must be visible from this package rather than
    // private.
    instance.schemeHandler = schemeHandler;
  }

  public static void injectBadgeSharedPref(LoyaltyPopupWebFragment instance,
      BadgeSharedPref badgeSharedPref) {
    instance.badgeSharedPref = badgeSharedPref;
  }

  public static void injectFirebaseAnalyticsLogger(LoyaltyPopupWebFragment instance,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
    instance.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
  }

  public static void injectMarketingAnalyticLogger(LoyaltyPopupWebFragment instance,
      MarketingAnalyticLogger marketingAnalyticLogger) {
    instance.marketingAnalyticLogger = marketingAnalyticLogger;
  }
}

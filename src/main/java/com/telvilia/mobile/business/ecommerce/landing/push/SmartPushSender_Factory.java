/*
 * Dagger factory for the singleton SmartPushSender. get() resolves four providers, casts each to
 * its constructor parameter type and hands them to newInstance. The notification model provider
 * itself is passed along unresolved. Each get() call constructs a new sender.
 */
package com.telvilia.mobile.business.ecommerce.landing.push;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.notification.interfaces.badge.inbox.InboxMessageIntentHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SmartPushSender_Factory implements Factory<SmartPushSender> {
  private Provider referrerStoreProvider;

  private Provider schemeHandlerProvider;

  private Provider inboxMessageIntentHandlerProvider;

  private Provider notificationModelProvider;

  private Provider campaignLogProvider;

  @Override
  public SmartPushSender get() {
    // notificationModelProvider is passed without get(), so the model is produced only when a
    // notification push marks a message read, not when the sender is built.
    return newInstance((ReferrerStore) referrerStoreProvider.get(), (SchemeHandler) schemeHandlerProvider.get(), (InboxMessageIntentHandler) inboxMessageIntentHandlerProvider.get(), notificationModelProvider, (CampaignLogProvider) campaignLogProvider.get());
  }

  /**
   * The fourth parameter is a javax.inject.Provider, matching the type the SmartPushSender
   * constructor declares.
   */
  public static SmartPushSender newInstance(final ReferrerStore referrerStore,
      final SchemeHandler schemeHandler,
      final InboxMessageIntentHandler inboxMessageIntentHandler,
      final javax.inject.Provider notificationModelProvider,
      final CampaignLogProvider campaignLogProvider) {
    return new SmartPushSender(referrerStore, schemeHandler, inboxMessageIntentHandler, notificationModelProvider, campaignLogProvider);
  }
}

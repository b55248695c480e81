/*
 * Dagger factory that builds the CountBadgeHandler. get() pulls a BadgeSharedPref and a
 * ChannelManager from its two providers and hands both to the companion of
 * NotificationSingletonModule. The Singleton scope appears only as metadata, and this class keeps
 * no instance of its own.
 */
package com.telvilia.mobile.domain.notification.di.module;

import com.telvilia.mobile.common.event.channel.ChannelManager;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationSingletonModule_Companion_ProvideCountBadgeHandlerFactory implements Factory<CountBadgeHandler> {
  private Provider<BadgeSharedPref> prefProvider;

  private Provider<ChannelManager> managerProvider;

  @Override
  public CountBadgeHandler get() {
    // Java evaluates arguments left to right, so prefProvider is read before managerProvider on
    // every call, and each call builds a fresh handler.
    return provideCountBadgeHandler(prefProvider.get(), managerProvider.get());
  }

  public static CountBadgeHandler provideCountBadgeHandler(BadgeSharedPref pref,
      ChannelManager manager) {
    return Preconditions.d(NotificationSingletonModule.Companion.provideCountBadgeHandler(pref, manager));
  }
}

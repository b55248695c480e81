/*
 * Hilt entry point on the singleton component. Code that cannot take constructor injection obtains
 * it, for example through EntryPointAccessors, and calls these getters to reach the app-wide
 * notification services for messaging, badges, push, opt-in, nudging and app state. Each getter
 * hands back the binding from the singleton graph rather than building anything itself.
 */
package com.telvilia.mobile.domain.notification.interfaces;

import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.interfaces.deeplink.NotificationRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.interfaces.module.FirebaseMessagingServiceDelegate;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationAppStateHandler;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationModelProvider;
import com.telvilia.mobile.domain.notification.interfaces.nudging.NudgingDataStore;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInStateHandler;
import com.telvilia.mobile.domain.notification.interfaces.optin.PushOptInPopupHandler;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.notification.interfaces.push.PushToken;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface NotificationSingletonEntryPoint {

    @NotNull
    FirebaseMessagingServiceDelegate getFirebaseMessagingServiceDelegate();

    /**
     * Returns a Provider instead of an instance, so callers can put off building the intent
     * builder and call get() only when one is needed. Whether each get() gives a new builder
     * depends on that binding's scope.
     */
    @NotNull
    Provider<NotificationRemoteIntentBuilder> getNotificationRemoteIntentBuilderProvider();

    @NotNull
    BadgeSharedPref getBadgeSharedPref();

    @NotNull
    PushToken getPushToken();

    @NotNull
    PushBehavior getPushBehavior();

    @NotNull
    NotificationModelProvider getNotificationModelProvider();

    @NotNull
    PushOptInPopupHandler getPushOptInPopupHandler();

    @NotNull
    OptInStateHandler getOptInStateHandler();

    @NotNull
    CountBadgeHandler getCountBadgeHandler();

    @NotNull
    NudgingDataStore getNudgingDataStore();

    @NotNull
    NotificationAppStateHandler getNotificationAppStateHandler();

}

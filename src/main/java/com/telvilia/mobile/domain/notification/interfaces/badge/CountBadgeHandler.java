/*
 * Contract for showing and clearing the regular and subscription count badges and tracking the
 * notification count. Receivers registered with a Disposer get counts through onReceiver, and
 * separate calls clear counts on logout or set them to zero when login info is removed while the
 * user is still logged in.
 */
package com.telvilia.mobile.domain.notification.interfaces.badge;

import com.telvilia.mobile.common.event.channel.Disposer;

import org.jetbrains.annotations.NotNull;

public interface CountBadgeHandler {
    void handleCountBadge(int count);

    void handleSubscriptionCountBadge(int subsCount);

    void removeCountBadge();

    void removeSubscriptionCountBadge();

    void registerNotificationCountReceiver(@NotNull Disposer disposer, @NotNull NotificationCountReceiver notificationCountReceiver);

    void initNotificationCountTopic(boolean logined);

    void updateNotificationCount(int count);

    void removeBadgeCountWhenLogOut();
    void setBadgeCountZeroWhenRemovingLoginInfoButLoggedIn();

    interface NotificationCountReceiver {
        void onReceiver(final int cnt);
    }
}

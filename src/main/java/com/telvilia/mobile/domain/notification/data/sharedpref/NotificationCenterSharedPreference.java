/*
 * Raw preference reads for the notification center, where the last-viewed and landing-URL values
 * are looked up by a user key.
 */
package com.telvilia.mobile.domain.notification.data.sharedpref;

import org.jetbrains.annotations.NotNull;

public interface NotificationCenterSharedPreference {
    @NotNull
    String getNotificationCenterLastViewedAt(@NotNull String userKey);

    @NotNull
    String getNotificationCenterLandingUrl(@NotNull String userKey);

    boolean getNotificationShowTraining();
}

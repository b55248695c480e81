/*
 * Declares the synchronous local reads the notification center needs: a last-viewed value, a
 * landing URL built from a raw URL, and a training flag.
 */
package com.telvilia.mobile.domain.notification.data.datasource;

import org.jetbrains.annotations.NotNull;

public interface NotificationCenterLocalDataSource {
    @NotNull
    String getNotificationCenterLastViewedAt();

    @NotNull
    String getNotificationCenterLandingUrl(@NotNull String rawUrl);

    boolean getNotificationShowTraining();
}

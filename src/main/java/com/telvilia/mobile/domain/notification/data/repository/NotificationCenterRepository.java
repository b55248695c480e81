/*
 * Exposes the notification-center reads as RxJava Singles, so callers get each value, or an error,
 * through one asynchronous emission.
 */
package com.telvilia.mobile.domain.notification.data.repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface NotificationCenterRepository {
    @NotNull
    Single<String> getNotificationCenterLastViewedAt();

    @NotNull
    Single<String> getNotificationCenterLandingUrl(@NotNull String rawUrl);

    @NotNull
    Single<Boolean> getNotificationShowTraining();
}

/*
 * Repository with the same shape as NotificationPermissionLocalDataSource: it saves and returns a
 * nullable url and reports the permission and user-enabled states.
 */
package com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry;

import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.Nullable;

public interface RestockNotificationPermissionRepository extends Repository {
    void saveUrl(@Nullable String url);
    @Nullable String getSavedUrl();
    boolean hasPermission();
    boolean isUserEnableNotification();
}

/*
 * Local data source that holds a nullable url and reports two booleans: whether the permission is
 * granted and whether the user enabled notifications.
 */
package com.telvilia.mobile.domain.notification.interfaces.mvvm.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.Nullable;

public interface NotificationPermissionLocalDataSource extends DataSource {
    void setUrl(@Nullable String url);
    @Nullable String getUrl();
    boolean hasPermission();
    boolean isUserEnableNotification();
}

/*
 * Lifecycle hooks for notification handling: initLazy receives the Application, while start and
 * stop take no arguments.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public interface NotificationAppStateHandler {
    void initLazy(@NotNull final Application application);

    void start();

    void stop();
}

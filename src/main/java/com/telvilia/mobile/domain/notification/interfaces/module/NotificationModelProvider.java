/*
 * Factory for notification collaborators: a local-notify handler built from a Context, an action
 * executable wrapping a LocalNotifyActionListener, and a notification interactor. All three
 * results are annotated non-null.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface NotificationModelProvider {
    @NotNull
    ILocalNotifyHandler newLocalNotifyHandler(@NotNull Context context);

    @NotNull
    LocalNotifyActionExecutable newLocalNotifyAction(@NotNull LocalNotifyActionListener localNotifyActionListener);

    @NotNull
    INotificationInteractor newNotificationInteractor();
}

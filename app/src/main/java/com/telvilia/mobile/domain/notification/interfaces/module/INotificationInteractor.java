/*
 * Notification-count contract. getNotiCount returns nothing and delivers the count through a
 * Callback instead; cancel and readMessage take no callback.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

import org.jetbrains.annotations.NotNull;

public interface INotificationInteractor {
    void getNotiCount(@NotNull Callback callback);

    void cancel();

    void readMessage(@NotNull String userId);

    /**
     * Receives the count that was requested through getNotiCount.
     */
    interface Callback {
        void onGetNotiCount(int messageCount);
    }
}

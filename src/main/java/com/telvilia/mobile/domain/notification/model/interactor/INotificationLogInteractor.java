/*
 * Contract for logging one view event for a non-null session key.
 */
package com.telvilia.mobile.domain.notification.model.interactor;

import org.jetbrains.annotations.NotNull;

public interface INotificationLogInteractor {
    void logView(@NotNull String sessionKey);
}

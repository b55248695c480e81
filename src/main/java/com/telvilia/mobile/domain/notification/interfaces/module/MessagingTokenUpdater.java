/*
 * Updates the messaging token, either with an explicit device token or through the no-argument
 * overload.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

import org.jetbrains.annotations.NotNull;

public interface MessagingTokenUpdater {
    void update(@NotNull String deviceToken);
    void update();
}

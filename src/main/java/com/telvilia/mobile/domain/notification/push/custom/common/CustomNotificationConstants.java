/*
 * Holds two string key constants, clearRichNotification and richNotificationId, plus one shared
 * INSTANCE; the private constructor stops any other instance from being created.
 */
package com.telvilia.mobile.domain.notification.push.custom.common;

import org.jetbrains.annotations.NotNull;

public final class CustomNotificationConstants {
    @NotNull
    public static final String KEY_CLEAR_RICH_NOTIFICATION = "clearRichNotification";

    @NotNull
    public static final String KEY_RICH_NOTIFICATION_ID = "richNotificationId";

    @NotNull
    public static final CustomNotificationConstants INSTANCE = new CustomNotificationConstants();

    private CustomNotificationConstants() {
    }
}

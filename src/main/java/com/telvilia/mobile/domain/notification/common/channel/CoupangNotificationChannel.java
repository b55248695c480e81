/*
 * Defines the app's two notification channels, each pairing a channel id string with a string
 * resource for its display name. A static table filled once at class load maps id strings back to
 * constants. Display names are resolved through the NotificationChannelManager singleton, so
 * getName needs NotificationChannelManager.init to have run first.
 */
package com.telvilia.mobile.domain.notification.common.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.notification.common.R;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public enum CoupangNotificationChannel {
    SYSTEM_DEFAULT("com.telvilia.mobile.sysdefault", R.string.sys_notification),
    PUSH("com.telvilia.mobile.push", R.string.app_notification);

    private static Map<String, CoupangNotificationChannel> channelsByCode = new HashMap<>();
    static {
        CoupangNotificationChannel[] channels = CoupangNotificationChannel.values();
        for (CoupangNotificationChannel channel : channels) {
            channelsByCode.put(channel.getCode(), channel);
        }
    }

    private final String code;
    private final int nameResId;

    CoupangNotificationChannel(@NonNull String code, int nameResId) {
        this.code = code;
        this.nameResId = nameResId;
    }

    @NonNull
    public static CoupangNotificationChannel fromCode(@Nullable String channelCode, @NonNull CoupangNotificationChannel defaultValue) {
        // A null, empty or unregistered code is never a key in the table, so it yields
        // defaultValue; for example fromCode("x", PUSH) returns PUSH.
        return (StringUtil.isNotEmpty(channelCode) && channelsByCode.containsKey(channelCode)) ? channelsByCode.get(channelCode) : defaultValue;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        // A non-positive resource id yields an empty name instead of a lookup.
        if(nameResId > 0) {
            return NotificationChannelManager.getInstance().getString(nameResId);
        }

        return "";
    }
}

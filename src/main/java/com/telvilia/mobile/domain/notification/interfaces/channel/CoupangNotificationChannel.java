/*
 * Defines the two notification channels, each pairing a fixed channel id with a string resource
 * for its display name. A static map built at class load resolves ids back to constants.
 * getChannelName reads the resource through the NotificationChannelManager singleton, so
 * initialize must have run before any name is read, or getInstance returns null.
 */
package com.telvilia.mobile.domain.notification.interfaces.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.notification.interfaces.R;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public enum CoupangNotificationChannel {
    SYSTEM_DEFAULT("com.telvilia.mobile.sysdefault", R.string.sys_notification),
    PUSH("com.telvilia.mobile.push", R.string.app_notification);

    /**
     * Keyed by channel id and filled once by the static block below. That block runs after both
     * constants exist, so every constant is present.
     */
    private static Map<String, CoupangNotificationChannel> lookup = new HashMap<>();

    static {
        for (CoupangNotificationChannel coupangNotificationChannel : values()) {
            lookup.put(coupangNotificationChannel.getChannelId(), coupangNotificationChannel);
        }
    }

    private final String channelId;

    private final int channelResId;

    CoupangNotificationChannel(final @NonNull String channelId, int channelResId) {
        this.channelId = channelId;
        this.channelResId = channelResId;
    }

    /**
     * channelName is matched against channel ids, not display names. A null, empty or unknown id
     * falls back to defaultChannel; "com.telvilia.mobile.push" gives PUSH.
     */
    public static @NonNull CoupangNotificationChannel getChannel(final @Nullable String channelName, final @NonNull CoupangNotificationChannel defaultChannel) {
        if (StringUtil.isNotEmpty(channelName) && lookup.containsKey(channelName)) {
            return lookup.get(channelName);
        }
        return defaultChannel;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        // A resource id of zero or less yields "" without touching the manager singleton.
        if (channelResId > 0) {
            return NotificationChannelManager.getInstance().getString(channelResId);
        }
        return "";
    }
}

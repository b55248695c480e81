/*
 * Preference contract for a rich push record: save takes a notification id and push-log JSON,
 * restore returns them as a Kotlin Pair or null, and remove clears them.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RichPushSharedPref extends BaseSharedPreference {
    // NOTE :  Rich Push Notification Preference
    void saveRichPush(final int notificationId, @NotNull final String pushLogInfoJson);
    @Nullable
    Pair<Integer, String> restoreRichPush();
    void removeRichPush();
}

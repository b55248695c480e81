/*
 * Declares the operations a push implementation must provide: checking and opening notification
 * settings, posting several notification layouts from a push payload object, sending push settings
 * to a server, and handling intents that reach the landing activity. It extends PushToken, so
 * every implementation also supplies the registration id.
 */
package com.telvilia.mobile.domain.notification.interfaces.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public interface PushBehavior  extends PushToken {

    boolean isNotificationEnabled();

    void openNotificationSystemSetting();

    @NotNull
    Class<?> getPushLandingActivityClass();

    void sendDefaultNotification(@NotNull Context context, @NotNull CoupangPushVO coupangPushVO, int notificationId);

    void sendBigImageNotification(@NotNull Context context, @NotNull CoupangPushVO coupangPushVO, int notificationId);

    /**
     * Overload for callers that already hold a Bitmap to use as the icon; the overload above takes
     * none.
     */
    void sendBigImageNotification(@NotNull Context context, @NotNull CoupangPushVO coupangPushVO, @NotNull Bitmap icon, int notificationId);

    void sendImageNotification(@NotNull Context context, @NotNull CoupangPushVO coupangPushVO, int notificationId);

    void sendFullBannerNotification(@NotNull Context context, @NotNull CoupangPushVO coupangPushVO, int notificationId);

    /**
     * Takes no notification id, unlike the sibling send methods; it receives a position, a target
     * index and a size flag instead.
     */
    void sendCarouselNotification(@NotNull Context context, @NotNull CoupangPushVO coupangPushVO, int position, int targetIdx, boolean isLarge);

    void sendCustomizableRichNotification(@NotNull Context context, @NotNull CoupangPushVO coupangPushVO, int notificationId);

    void restoreRichPushNotification(@NotNull Context context);



    void handleCountBadge(int badgeCount);

    boolean shouldSendSystemPushSettingsToServer(boolean isCheckUserLogin);

    /**
     * The result callback is nullable, so a caller that ignores the outcome may pass null; the two
     * marketing calls below take it the same way.
     */
    void sendSystemPushSettingsToServer(@Nullable PushSentResult result);

    void sendMarketingPushSettingToServerOn(@Nullable PushSentResult result);

    void sendMarketingPushSettingToServerOff(@Nullable PushSentResult result);

    void stopSendingAllPushSettingsToServer();

    void handlePushIntentFromLandingActivity(@NotNull Intent intent, @NotNull Activity activity);

    void saveNotificationCenterPushId(@NotNull String pushId);

    void clearNotificationCenterPush(@NotNull Context context);

    void clearRichPushNotification(@NotNull Context context, int notificationId);
}

/*
 * Registers the app's notification channels with the system and reports whether notifications for
 * a channel are on. init stores a process-wide instance that wraps the given context, then creates
 * both channels on a new background thread. getInstance and CoupangNotificationChannel.getName
 * depend on that instance, so init must run first. The platform NotificationManager is fetched
 * lazily and cached, and every path that reaches it runs inside a synchronized public method, so
 * channel creation and status queries don't interleave.
 */
package com.telvilia.mobile.domain.notification.common.channel;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telvilia.mobile.foundation.util.version.VersionUtils;

@TargetApi(Build.VERSION_CODES.O)
public class NotificationChannelManager extends ContextWrapper {
    /**
     * Stays null until init runs; each init call replaces it.
     */
    @VisibleForTesting
    static NotificationChannelManager instance;

    private NotificationManager notificationManager;

    private NotificationChannelManager(@NonNull Context base) {
        super(base);
    }

    /**
     * Creates the channel users are alerted on at high importance, with lights, vibration, a badge
     * and private lockscreen visibility.
     */
    private void createHighImportanceChannel(@NonNull CoupangNotificationChannel channel) {
        // getName reads the singleton, which works here because init assigns instance before
        // starting the thread that reaches this line.
        NotificationChannel notificationChannel = new NotificationChannel(channel.getCode(), channel.getName(), NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        notificationChannel.setShowBadge(true);

        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    /**
     * Same settings as the high channel but at low importance and without enabling vibration.
     */
    private void createLowImportanceChannel(@NonNull CoupangNotificationChannel channel) {
        NotificationChannel notificationChannel = new NotificationChannel(channel.getCode(), channel.getName(), NotificationManager.IMPORTANCE_LOW);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        notificationChannel.setShowBadge(true);

        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    public static NotificationChannelManager getInstance() {
        return instance;
    }

    /**
     * Not synchronized itself; it is only reached from synchronized createChannels and
     * getNotificationStatus, so the lazy fill happens under the instance lock.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Returns before the channels exist, so an early getNotificationStatus call can see no channel
     * and report UNKNOWN.
     */
    public static void init(@NonNull Context context) {
        instance = new NotificationChannelManager(context);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                instance.createChannels();
            }
        });
        thread.start();
    }

    /**
     * A channel counts as on only when app-wide notifications are allowed and the user has not set
     * the channel's importance to none.
     */
    private boolean isChannelEnabled(@NonNull NotificationChannel channel) {
        return NotificationManagerCompat.from(this).areNotificationsEnabled() && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    @NonNull
    public synchronized NotificationStatus getNotificationStatus(@NonNull String channelCode) {
        // Channels exist only from Oreo on; older versions fall through to the app-wide switch
        // alone.
        if (VersionUtils.isAtLeastOreo()) {
            NotificationChannel channel = getNotificationManager().getNotificationChannel(channelCode);
            // Null when the code names no channel created so far, for example before the
            // background thread in init has finished.
            if (channel == null) {
                return NotificationStatus.UNKNOWN;
            }

            return isChannelEnabled(channel) ? NotificationStatus.ON : NotificationStatus.OFF;
        } else {
            // Without channels the answer is only ON or OFF, never UNKNOWN.
            return (NotificationManagerCompat.from(this).areNotificationsEnabled() ? NotificationStatus.ON : NotificationStatus.OFF);
        }
    }

    /**
     * Creating a channel whose id already exists re-registers it, and the platform keeps any
     * importance the user has already changed.
     */
    public synchronized void createChannels() {
        createHighImportanceChannel(CoupangNotificationChannel.PUSH);
        createLowImportanceChannel(CoupangNotificationChannel.SYSTEM_DEFAULT);
    }
}

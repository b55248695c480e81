/*
 * Keeps one static instance, wrapping a Context, that registers the notification channels and
 * reports whether a channel's notifications are on. initialize must run first: it replaces the
 * instance and starts a thread that creates the push channel at high importance, then the system
 * channel at low importance. getNotificationStatus asks the system NotificationManager, which is
 * fetched lazily and cached. Below Oreo it falls back to the app-wide notification switch.
 */
package com.telvilia.mobile.domain.notification.interfaces.channel;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.telvilia.mobile.foundation.util.version.VersionUtils;

@TargetApi(Build.VERSION_CODES.O)
public class NotificationChannelManager extends ContextWrapper {
    /**
     * Null until initialize runs. getInstance hands it out unchecked, so channel-name lookups
     * depend on initialize having happened first.
     */
    static NotificationChannelManager instance;

    /**
     * Nothing in this class changes it, so both channels are created with badges shown.
     */
    private boolean badgeEnabled = true;
    private NotificationManager notificationManager;

    private NotificationChannelManager(Context base) {
        super(base);
    }

    private static void initChannelsAsync() {
        instance.createChannels();
    }

    public static NotificationChannelManager getInstance() {
        return instance;
    }

    public static synchronized void initialize(Context base) {
        instance = new NotificationChannelManager(base);
        // Channels are registered off the calling thread.
        new Thread(() -> NotificationChannelManager.initChannelsAsync()).start();
    }

    /**
     * Gives UNKNOWN for an id the system has no channel for. This includes the window before the
     * background thread started by initialize has registered the channels.
     */
    public synchronized NotificationStatus getNotificationStatus(final String channelId) {
        if (VersionUtils.isAtLeastOreo()) {
            final NotificationChannel channel = getNotificationManager().getNotificationChannel(channelId);
            if (channel == null) {
                return NotificationStatus.UNKNOWN;
            }
            // A channel counts as ON only if the app-wide switch is on and its importance is not
            // IMPORTANCE_NONE. For example, with the app enabled but the push channel set to none
            // by the user, the result is OFF.
            return isChannelEnabled(channel) ? NotificationStatus.ON : NotificationStatus.OFF;
        } else {
            // Devices below Oreo have no channels, so channelId is ignored and the app-wide switch
            // alone decides.
            return NotificationManagerCompat.from(this).areNotificationsEnabled() ? NotificationStatus.ON : NotificationStatus.OFF;
        }
    }

    private boolean isChannelEnabled(final NotificationChannel channel) {
        return NotificationManagerCompat.from(this).areNotificationsEnabled() && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    private NotificationManager getNotificationManager() {
        // The manager is looked up once and reused. Callers reach this helper only from the
        // synchronized public methods.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public synchronized void createChannels() {
        // Both channel names come from the channel enum's getChannelName, which reads string
        // resources through getInstance. This is why channels are created only after initialize
        // has set the instance.
        createPushChannel(CoupangNotificationChannel.PUSH);
        createSystemChannel(CoupangNotificationChannel.SYSTEM_DEFAULT);
    }

    private void createPushChannel(final CoupangNotificationChannel registInfo) {
        final NotificationChannel mChannel = new NotificationChannel(registInfo.getChannelId(), registInfo.getChannelName(), NotificationManager.IMPORTANCE_HIGH);
        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        mChannel.setLightColor(Color.GREEN);
        // VISIBILITY_PRIVATE hides notification content on a secure lock screen.
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        mChannel.setShowBadge(badgeEnabled);
        getNotificationManager().createNotificationChannel(mChannel);
    }

    private void createSystemChannel(final CoupangNotificationChannel registInfo) {
        // Low importance, and unlike the push channel it does not enable vibration.
        final NotificationChannel mChannel = new NotificationChannel(registInfo.getChannelId(), registInfo.getChannelName(), NotificationManager.IMPORTANCE_LOW);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.GREEN);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        mChannel.setShowBadge(badgeEnabled);
        getNotificationManager().createNotificationChannel(mChannel);
    }
}

/*
 * Posts notifications through the system NotificationManager and keeps progress-bar notifications
 * updatable. Each show method draws a fresh id from one of two counters and returns it. Progress
 * notifications also store their builder under that id, so updateProgress can set a new value and
 * re-post under the same id, and cancel removes both the notification and the builder. The upload
 * success and failure notifications are plain-text notifications that open the main screen with a
 * query flag giving the outcome.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.telvilia.mobile.domain.home.common.HomeEntryPoint;
import com.telvilia.mobile.domain.notification.interfaces.channel.CoupangNotificationChannel;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore;
import com.telvilia.mobile.domain.review.R;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * ProgressBar 를 갖는 Notification 을 관리하는 구현체입니다.
 *
 */
public class ProgressNotificationManagerImpl implements ProgressNotificationManager {

    private final Context context;
    private final NotificationManager notificationManager;
    private final NotificationIconStore iconStore;

    /**
     * Progress ids start at 9000 and rise by one per progress notification: the first gets 9000,
     * the second 9001.
     */
    private int progressNotificationId = 9000;
    /**
     * Plain-text ids start at 10000 and rise by one per notification, independently of the
     * progress counter.
     */
    private int plainTextNotificationId =10000;
    /**
     * Holds builders only for progress notifications that have not been cancelled; plain-text
     * notifications never enter it.
     */
    private Map<Integer, NotificationCompat.Builder> progressBuilders = new HashMap<>();

    @Inject
    public ProgressNotificationManagerImpl(@ApplicationContext Context context, NotificationIconStore iconStore) {
        this.context = context;
        this.iconStore = iconStore;
        // Fetched once here; every post and cancel goes through this instance.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void cancel(int notificationId) {
        notificationManager.cancel(notificationId);
        // Dropping the builder makes later updateProgress calls for this id do nothing, rather
        // than re-posting a cancelled notification.
        progressBuilders.remove(notificationId);
    }

    @Override
    public int showNewPlainTextNotification(String title, String text, Intent intent, Context context) {
        // Post-increment returns the current value and then advances the counter, so each call
        // gets a new id.
        int notificationId = plainTextNotificationId++;

        Notification notification;
        // Builds with the context passed in, which shadows the injected field throughout this
        // method.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CoupangNotificationChannel.SYSTEM_DEFAULT.getChannelId());

        builder.setTicker(title);
        builder.setSmallIcon(iconStore.getSmallIconResourceId());
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconStore.getLargeIconResourceId()));
        builder.setContentTitle(title);
        builder.setContentText(text);
        // The notification disappears when tapped and uses the default sound and vibration at
        // maximum priority, with public lock-screen visibility.
        builder.setAutoCancel(true).setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        // Without an intent the notification has no tap action.
        if (intent != null) {
            // FLAG_IMMUTABLE prevents whoever receives the PendingIntent from altering the wrapped
            // intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);
        }

        notification = builder.build();
        notificationManager.notify(notificationId, notification);

        return notificationId;
    }

    @Override
    public int showNewProgressBarNotification(String contentText) {
        int notificationId = progressNotificationId++;

        // Posts the new notification and keeps its builder so updateProgress can reuse it.
        if (progressBuilders.get(notificationId) == null) {
            Notification notification;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CoupangNotificationChannel.SYSTEM_DEFAULT.getChannelId());
            builder.setSmallIcon(iconStore.getSmallIconResourceId());
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconStore.getLargeIconResourceId()));
            builder.setTicker(context.getString(R.string.video_uploading_notification_ticker));
            // A maximum of 100 in determinate mode, so values passed to updateProgress read as a
            // percentage, starting at 0.
            builder.setProgress(100, 0, false);
            builder.setContentTitle(context.getString(R.string.video_uploading_notification_title));
            builder.setContentText(contentText);
            // No auto-cancel and no tap intent are set, so removing it programmatically needs
            // cancel with the returned id.
            notification = builder.build();

            notificationManager.notify(notificationId, notification);
            progressBuilders.put(notificationId, builder);
        }

        return notificationId;
    }

    @Override
    public int showReviewVideoUploadFailNotification() {
        // The main screen intent comes from a Hilt entry point resolved from the application
        // context.
        HomeEntryPoint homeEntryPoint = EntryPointAccessors.fromApplication(context, HomeEntryPoint.class);
        Intent resultIntent = homeEntryPoint.getMainRemoteIntentBuilder().build(context);
        // The videoUpload=false query marks a failed upload for the screen opened from the
        // notification.
        resultIntent.setData(Uri.parse("writable?videoUpload=false"));

        return showNewPlainTextNotification(
            context.getString(R.string.review_video_upload_fail_notification_title),
            context.getString(com.telvilia.mobile.commonui.R.string.webview_review_video_upload_fail_notification_text),
            resultIntent,
            context
        );
    }

    @Override
    public int showReviewVideoUploadSuccessNotification() {
        HomeEntryPoint homeEntryPoint = EntryPointAccessors.fromApplication(context, HomeEntryPoint.class);
        Intent resultIntent = homeEntryPoint.getMainRemoteIntentBuilder().build(context);
        // Same as the failure path, but with videoUpload=true and the success strings.
        resultIntent.setData(Uri.parse("writable?videoUpload=true"));

        return showNewPlainTextNotification(
            context.getString(R.string.review_video_upload_success_notification_title),
            context.getString(R.string.review_video_upload_success_notification_text),
            resultIntent,
            context
        );
    }

    @Override
    public void updateProgress(int notificationId, int progress) {
        // Only ids returned by showNewProgressBarNotification and not yet cancelled have a
        // builder; any other id is ignored.
        NotificationCompat.Builder builder = progressBuilders.get(notificationId);
        if (builder != null) {
            // Mutates the stored builder, so later builds keep this value; for example,
            // updateProgress(9000, 40) re-posts id 9000 showing 40 of 100.
            builder.setProgress(100, progress, false);
            notificationManager.notify(notificationId, builder.build());
        }
    }
}

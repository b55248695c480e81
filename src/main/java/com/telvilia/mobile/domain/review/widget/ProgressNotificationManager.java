/*
 * Process-wide singleton that posts review video upload notifications: a progress notification
 * that is updated in place, and one-shot result notifications. Progress ids start at 9000 and
 * result ids at 10000, and each counter goes up by one per call, so the two kinds stay in separate
 * ranges until progress ids reach 10000. showProgressNotification stores its builder by id,
 * updateProgress reuses that builder to move the bar, and cancelNotification removes both the
 * notification and the builder. The NotificationManager is fetched lazily by the first show call,
 * and cancelNotification relies on that having happened.
 */
package com.telvilia.mobile.domain.review.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.common.channel.CoupangNotificationChannel;

import java.util.HashMap;
import java.util.Map;

public class ProgressNotificationManager {
  /**
   * Created eagerly when the class loads.
   */
  private static ProgressNotificationManager instance = new ProgressNotificationManager();
  private int nextProgressId = 9000;
  private int nextNotificationId = 10000;

  private Map<Integer, NotificationCompat.Builder> progressBuilders = new HashMap<>();
  private NotificationManager notificationManager;

  private ProgressNotificationManager()
  {
  }

  public static ProgressNotificationManager getInstance()
  {
    return instance;
  }

  /**
   * Also drops the stored builder, so later updateProgress calls for this id do nothing.
   */
  public void cancelNotification(int id) {
    notificationManager.cancel(id);
    progressBuilders.remove(id);
  }

  /**
   * 노티 출력하고 id 반환함.
   */
  public int showNotification(String ticker, String text, Intent intent) {
    Context context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);

    // Result ids count up from 10000: the first result notification uses 10000, the next 10001.
    int progressId = nextNotificationId++;

    if (notificationManager == null) {
      notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
    }

    NotificationCompat.Builder builder = new NotificationCompat.Builder(
        context, CoupangNotificationChannel.SYSTEM_DEFAULT.getCode());

    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
    builder.setTicker(ticker);
    builder.setLargeIcon(bitmap);
    builder.setContentTitle(ticker);
    builder.setContentText(text);
    builder.setSmallIcon(R.drawable.ic_stat_notification);
    // Tapping dismisses it. It uses the default sound and vibration, maximum priority and public
    // lock-screen visibility.
    builder
        .setAutoCancel(true)
        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setPriority(NotificationCompat.PRIORITY_MAX);

    // Without an intent the notification has no tap action. Every call uses request code 0 with no
    // flags.
    if (intent != null) {
      PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
              intent, 0);

      builder.setContentIntent(pendingIntent);
    }

    // The returned id is what cancelNotification takes.
    notificationManager.notify(progressId, builder.build());

    return progressId;

  }

  /**
   * 현재 진행상황 출력할 노티 출력하고 id 반환함.
   */
  public int showProgressNotification(String text) {
    Context context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
    // Each call takes a new id, starting at 9000.
    int progressId = nextProgressId++;

    if (notificationManager == null) {
      notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
    }

    NotificationCompat.Builder builder = progressBuilders.get(progressId);

    if (builder == null) {
      builder = new NotificationCompat.Builder(context,
          CoupangNotificationChannel.SYSTEM_DEFAULT.getCode());

      Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
      builder.setSmallIcon(R.drawable.ic_stat_notification);
      builder.setLargeIcon(bitmap);
      builder.setTicker(context.getString(com.telvilia.mobile.domain.review.R.string.video_uploading_notification_ticker));

      // The bar starts at 0 of a fixed 100, so updateProgress values are percentages.
      builder.setProgress(100, 0, false);
      builder.setContentTitle(context.getString(com.telvilia.mobile.domain.review.R.string.video_uploading_notification_title));
      builder.setContentText(text);

      Notification notification = builder.build();
      notificationManager.notify(progressId, notification);
      // Stored so updateProgress can change this builder instead of building a new notification.
      progressBuilders.put(progressId, builder);
    }

    return progressId;

  }

  public int showUploadFailNotification() {
    Context context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
    Intent intent = MainRemoteIntentBuilder.create().build(context);
    // The data URI carries the failed result as videoUpload=false, and tapping opens the main
    // intent with it.
    intent.setData(Uri.parse("writable?videoUpload=false"));

    return showNotification(context.getString(com.telvilia.mobile.domain.review.R.string.review_video_upload_fail_notification_title),
        context.getString(R.string.webview_review_video_upload_fail_notification_text),
        intent);
  }

  public int showUploadSuccessNotification() {
    Context context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
    Intent intent = MainRemoteIntentBuilder.create().build(context);
    // Same as the failure case but with videoUpload=true and the success texts.
    intent.setData(Uri.parse("writable?videoUpload=true"));

    return showNotification(context.getString(com.telvilia.mobile.domain.review.R.string.review_video_upload_success_notification_title),
        context.getString(com.telvilia.mobile.domain.review.R.string.review_video_upload_success_notification_text),
        intent);
  }


  /**
   * 진행상태 업데이트
   */
  public void updateProgress(int progressId, int progress) {
    // Ids that are unknown or already cancelled are ignored.
    NotificationCompat.Builder builder = progressBuilders.get(progressId);
    if (builder != null) {
      // Progress uses the 0 to 100 scale: 45 fills 45% of the bar, and the same id replaces the
      // existing notification.
      builder.setProgress(100, progress, false);

      notificationManager.notify(progressId, builder.build());
    }
  }

}

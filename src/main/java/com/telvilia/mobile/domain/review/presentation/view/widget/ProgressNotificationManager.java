/*
 * Contract for posting plain-text and progress-bar notifications, plus the upload result
 * notifications. Each show method returns an id; updateProgress and cancel use that id to address
 * the notification later.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProgressNotificationManager {

    void cancel(final int notificationId);

    int showNewPlainTextNotification(@Nullable String title, @Nullable String text,
                                     @Nullable Intent intent, @NotNull Context context);

    int showNewProgressBarNotification(@Nullable final String message);

    int showReviewVideoUploadFailNotification();

    int showReviewVideoUploadSuccessNotification();

    void updateProgress(int notificationId, int progress);
}

/*
 * Contract for showing a notification attached to a parent view, dismissing it, and hiding or
 * clearing its bubble; show takes an optional completion callback.
 */
package com.telvilia.mobile.domain.notification.common.module;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

public interface SnSNotificationManager {

    void show(Context context, View parent, boolean pref, @Nullable RequestCallback callback);

    void dismiss();

    void hideBubble();

    void clearBubble();

    interface RequestCallback {
        void onComplete();
    }

}

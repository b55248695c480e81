/*
 * Makes a request for a View with a landing flag and an optional completion callback, and shows,
 * hides or dismisses a bubble popup.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

public interface SnSNotificationManager {

    /**
     * Completion signal for request; it carries no payload, and request also accepts null in its
     * place.
     */
    interface RequestCallback {
        void onResponse();
    }

    void request(Context context, View view, boolean isLanding, @Nullable final SnSNotificationManager.RequestCallback callback);

    void showBubblePopup();
    void hideBubblePopup();
    void dismissBubblePopup();
}

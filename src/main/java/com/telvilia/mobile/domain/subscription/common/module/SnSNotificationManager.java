/*
 * Declares the operations of the notification manager that SubscriptionModuleExporter registers:
 * show, hide, clearPending and toggleSubscription, which reports back through
 * RequestCallback.onResponse.
 */
package com.telvilia.mobile.domain.subscription.common.module;

import android.content.Context;
import android.view.View;

public interface SnSNotificationManager {

    interface RequestCallback {
        void onResponse();
    }

    void hide();
    void show();
    void clearPending();
    void toggleSubscription(Context context, View anchor, boolean isMySubscription, RequestCallback callback);
}

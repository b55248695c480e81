/*
 * Lets a broadcast close the activity. The first ON_PAUSE registers a receiver for the kill
 * action, the receiver finishes the activity when that broadcast arrives, and ON_DESTROY
 * unregisters it. Resuming does not undo the registration, so the activity stays reachable by the
 * broadcast from its first pause until it is destroyed.
 */
package com.telvilia.mobile.common.event.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.foundation.util.L;

public class KillReceiverObserver implements LifecycleObserver {
    private Activity activity;
    private KillReceiver receiver;

    public KillReceiverObserver(final Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The receiver is null until the first pause, so an activity destroyed without ever
        // pausing has nothing to unregister.
        if (receiver != null) {
            this.activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    void onPause() {
        try {
            // The null check keeps repeated pauses from registering a second receiver.
            if (receiver == null) {
                receiver = new KillReceiver();
                // The filter matches only intents that carry the action kill together with this
                // MIME-style data type.
                IntentFilter intentFilter = IntentFilter.create("kill", "com.telvilia.mobile/killAll");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // API 33 이상에서는 RECEIVER_NOT_EXPORTED 옵션 추가
                    int receiverFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? Context.RECEIVER_NOT_EXPORTED
                            : 0;
                    activity.registerReceiver(receiver, intentFilter, receiverFlags);
                } else {
                    activity.registerReceiver(receiver, intentFilter);
                }
            }
        } catch (Exception e) {
            // The whole registration sits inside this catch, so onPause does not throw when
            // registration fails.
            L.d(getClass().getSimpleName(), e.getMessage(), e);
        }
    }

    private final class KillReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}

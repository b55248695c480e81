/*
 * Injects a CarouselNotificationReceiver's dependencies the first time it receives a broadcast,
 * using the component reached from the delivered Context. The volatile flag and the lock make
 * injection run at most once per receiver instance, even if onReceive is entered from several
 * threads.
 */
package com.telvilia.mobile.domain.notification.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_CarouselNotificationReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        // This second check inside the lock stops a thread that waited on the lock from injecting
        // again after another thread has already finished.
        if (!injected) {
          Object component = BroadcastReceiverComponentManager.generatedComponent(context);
          CarouselNotificationReceiver_GeneratedInjector unsafeInjector = ((CarouselNotificationReceiver_GeneratedInjector) component);
          unsafeInjector.injectCarouselNotificationReceiver((CarouselNotificationReceiver) UnsafeCasts.<CarouselNotificationReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}

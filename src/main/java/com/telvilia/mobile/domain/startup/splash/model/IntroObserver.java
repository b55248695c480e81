/*
 * Lifecycle observer that waits for the owning lifecycle to reach ON_CREATE. At that point it sets
 * up cookie syncing for the held activity and tags crash reports with the device user's UUID.
 */
package com.telvilia.mobile.domain.startup.splash.model;

import android.app.Activity;
import android.webkit.CookieSyncManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

public class IntroObserver implements LifecycleObserver {
    private final Activity activity;
    private final DeviceUser deviceUser;
    private final CrashlyticsWrapper crashlyticsWrapper;

    public IntroObserver(Activity activity,
                         DeviceUser deviceUser,
                         CrashlyticsWrapper crashlyticsWrapper) {
        this.activity = activity;
        this.deviceUser = deviceUser;
        this.crashlyticsWrapper = crashlyticsWrapper;
    }

    /**
     * Runs on each ON_CREATE event of the lifecycle it is added to. Nothing happens until the
     * observer has been registered on that lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        CookieSyncManager.createInstance(activity);
        crashlyticsWrapper.setUserIdentifier(deviceUser.getUuid());
    }
}

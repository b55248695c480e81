/*
 * Prepares an activity when its lifecycle reaches ON_CREATE. It sets up the WebView cookie sync
 * manager and tags crash reports with the current device user's id.
 */
package com.telvilia.mobile.domain.intro.model;

import android.app.Activity;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;

public class IntroObserver implements LifecycleObserver {
    private final Activity activity;

    public IntroObserver(@NonNull final Activity activity) {
        this.activity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // CookieSyncManager.getInstance throws unless createInstance has run first. Running it at
        // ON_CREATE makes it ready before later code in this activity needs it.
        CookieSyncManager.createInstance(activity);

        // 크래시 유저 id
        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        // The user id is read once, at creation. A user change after this point is not reflected
        // here.
        ModuleManager.get(CommonModule.CRASHLYTICS).setUserId(deviceUser.getUserId());
    }
}

/*
 * Declares per-Activity lookup: getOrNew returns or builds an instance of a class for an activity
 * and can also cache it so getCached finds it by string key. Factory builds the instances, and
 * Disposable marks objects that are released when their activity is destroyed.
 */
package com.telvilia.mobile.common.module.provider;

import android.app.Activity;

import androidx.annotation.UiThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActivityScopeProvider {
    @UiThread
    <T> T getOrNew(@Nullable Activity activity, @NotNull Class<T> clazz);
    @UiThread
    <T> T getOrNew(@Nullable Activity activity, @NotNull Class<T> clazz, boolean cached);
    @Nullable
    <T> T getCached(@NotNull String uri, @NotNull Class<T> clazz);

    interface Factory<T> {
        T newInstance(@Nullable Activity activity);
    }

    interface Disposable {
        void onDispose();
    }
}

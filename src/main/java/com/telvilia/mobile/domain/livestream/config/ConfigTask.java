/*
 * Per-group configuration hook: getGroupName names the group, onGroupUpdate gets its data map or
 * null, onError takes no data; both callbacks are main-thread only.
 */
package com.telvilia.mobile.domain.livestream.config;

import androidx.annotation.MainThread;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfigTask {

    @NotNull
    public String getGroupName();

    @MainThread
    public void onGroupUpdate(@Nullable final Map<?, ?> data);

    @MainThread
    public void onError();
}

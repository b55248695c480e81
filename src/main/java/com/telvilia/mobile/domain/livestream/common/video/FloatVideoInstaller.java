/*
 * Interface for a floating video in a container: attach takes a lifecycle owner, the container and
 * a params map; detach takes the container; updatePosition takes owner, x, y and duration.
 */
package com.telvilia.mobile.domain.livestream.common.video;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface FloatVideoInstaller {

    void attach(@NotNull final LifecycleOwner owner, @NotNull final ViewGroup floatContainer, @NotNull final Map<String, ?> params) ;

    void detach(@NotNull final ViewGroup floatContainer);

    void updatePosition(@NotNull final LifecycleOwner owner, int x, int y, int duration);
}

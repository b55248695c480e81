/*
 * Declares a single factory method that builds a PlaySettings object from a LifecycleOwner
 * supplied by the caller.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.play;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public interface PlaySettingsFactory {

    @NotNull
    public PlaySettings createPlaySettings(@NotNull LifecycleOwner lifecycleOwner);
}

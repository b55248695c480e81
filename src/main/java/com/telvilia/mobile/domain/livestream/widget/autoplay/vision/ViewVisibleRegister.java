/*
 * Declares a registry of ViewVisibleListener objects that can be listed, added, removed one at a
 * time or cleared all at once; add and remove take nullable arguments.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewVisibleRegister {

    @NotNull
    public Collection<ViewVisibleListener> getVisibleListeners();

    public void registerViewVisibleListener(@Nullable ViewVisibleListener listener);

    public void unregisterViewVisibleListener(@Nullable ViewVisibleListener listener);

    public void clearAllVisibleListener();
}

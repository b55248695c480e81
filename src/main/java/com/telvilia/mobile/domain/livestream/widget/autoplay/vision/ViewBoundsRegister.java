/*
 * Declares a registry of ViewBoundsListener objects. Listeners can be listed, added, removed one
 * at a time or cleared all together, and the add and remove methods accept null.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewBoundsRegister {

    @NotNull
    public Collection<ViewBoundsListener> getBoundsListeners();

    public void registerViewBoundsListener(@Nullable ViewBoundsListener listener);

    public void unregisterViewBoundsListener(@Nullable ViewBoundsListener listener);

    public void clearAllBoundsListener();
}

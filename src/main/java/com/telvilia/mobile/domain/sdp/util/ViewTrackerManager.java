/*
 * Scoped module proxy organized by string owner keys. An owner registers its view under a key,
 * trackers register under the same key, and notifyScroll receives raw scroll offsets rather than
 * ready-made states.
 */
package com.telvilia.mobile.domain.sdp.util;

import android.view.View;

import com.telvilia.mobile.common.module.di.ScopedModule;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public interface ViewTrackerManager extends ScopedModule.Proxy  {

    void notifyScroll(int scrollX, int scrollY);

    /**
     * The view arrives as a WeakReference, so this registration by itself does not keep the view
     * reachable.
     */
    void registerViewTrackerOwner(@NotNull String ownerKey,
                                  @NotNull WeakReference<View> viewRef);

    void unregisterViewTrackerOwner(@NotNull String ownerKey);

    void registerViewTracker(@NotNull String ownerKey,
                             @NotNull ViewTracker viewTracker);

    /**
     * Removes by key only, so the caller must pass the same ownerKey it registered with.
     */
    void unregisterViewTracker(@NotNull String ownerKey);
}

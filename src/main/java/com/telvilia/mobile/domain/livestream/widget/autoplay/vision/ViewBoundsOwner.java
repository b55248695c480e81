/*
 * Combines visibility tracking, bounds listening and bounds-listener registration into one
 * contract for a view that exposes its on-screen rectangle and visible fraction. Two flags turn
 * bounds calculation on in general and while scrolling. dispatchViewBoundsChanged pushes a new
 * rectangle and returns a boolean.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision;

import android.graphics.Rect;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewBoundsOwner extends ViewVisibleOwner, ViewBoundsListener, ViewBoundsRegister {

    public boolean getEnableCalculateBounds();

    public boolean getEnableCalculateBoundsOnScrolling();

    public void setEnableCalculateBounds(boolean enabled);

    public void setEnableCalculateBoundsOnScrolling(boolean enabled);

    @NotNull
    public Rect getViewBoundsOnScreen();

    @Nullable
    public ViewGroup getAncestorScrollView();

    public float getViewVisibleFraction();

    public boolean dispatchViewBoundsChanged(@NotNull Rect bounds);
}

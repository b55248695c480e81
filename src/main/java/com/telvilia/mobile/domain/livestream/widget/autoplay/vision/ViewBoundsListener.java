/*
 * Declares one callback that receives a ViewBoundsOwner together with its bounds rectangle from
 * before and after a change.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision;

import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

public interface ViewBoundsListener {

    public void onViewBoundsChanged(@NotNull ViewBoundsOwner owner, @NotNull Rect oldBounds, @NotNull Rect newBounds);
}

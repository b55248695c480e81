/*
 * Declares callbacks across a guide's run: the start and end of the whole guide, then for each
 * target a prepare step that receives the bounds and returns a boolean, a show notice, and a
 * dismiss notice carrying the DismissType.
 */
package com.telvilia.mobile.domain.livestream.widget.guider;

import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

public interface GuiderListener {

    public void onGuideStart(@NotNull GuiderView guiderView);

    public void onGuideEnd(@NotNull GuiderView guiderView);

    public boolean onPrepareHighlight(@NotNull GuiderView guiderView, @NotNull GuiderTarget target, @NotNull Rect bounds);

    public void onHighlightShow(@NotNull GuiderView guiderView, @NotNull GuiderTarget target, @NotNull Rect bounds);

    public void onHighlightDismiss(@NotNull GuiderView guiderView, @NotNull GuiderTarget target, @NotNull DismissType dismissType);
}

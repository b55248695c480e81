/*
 * Holds the drawing settings for one highlight: corner radius, x and y offsets, a bounds
 * rectangle, a dim alpha, a shape and a path provider. The numeric fields start at zero and the
 * shape starts as RECTANGLE.
 */
package com.telvilia.mobile.domain.livestream.widget.guider;

import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

public final class HighlightDecoration {

    private int cornerRadius;

    private int offsetX;

    private int offsetY;

    /**
     * getBounds hands out this same Rect object, so any caller that changes it also changes this
     * decoration's bounds.
     */
    private final Rect bounds = new Rect();

    private float dimAlpha;

    @NotNull
    private HighlightShape shape = HighlightShape.RECTANGLE;

    /**
     * This field has no initialiser, so it starts null and getPathProvider can return null.
     */
    private HighlightPathProvider pathProvider;


    public final int getCornerRadius() {
        return cornerRadius;
    }

    public final int getOffsetX() {
        return offsetX;
    }

    public final int getOffsetY() {
        return offsetY;
    }

    public final Rect getBounds() {
        return bounds;
    }

    public final float getDimAlpha() {
        return dimAlpha;
    }

    @NotNull
    public final HighlightShape getShape() {
        return shape;
    }

    public final HighlightPathProvider getPathProvider() {
        return pathProvider;
    }
}

/*
 * Declares a hook that builds a highlight outline from its float bounds, a Path to work with, the
 * shape and the corner radius, and returns the resulting Path.
 */
package com.telvilia.mobile.domain.livestream.widget.guider;

import android.graphics.Path;
import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;

public interface HighlightPathProvider {

    @NotNull
    public Path getHighlightPath(@NotNull RectF bounds, @NotNull Path path, @NotNull HighlightShape shape, float cornerRadius);
}

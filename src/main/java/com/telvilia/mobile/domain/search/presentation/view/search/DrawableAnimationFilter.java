package com.telvilia.mobile.domain.search.presentation.view.search;

import org.jetbrains.annotations.NotNull;

/**
 * Filter for determining if drawable is visible enough for animation.
 */
public interface DrawableAnimationFilter {
    
    /**
     * Determines if drawable is visible enough for animation.
     * 
     * @param item AnimatableItem to check
     * @return true if drawable is visible enough, false otherwise
     */
    boolean isDrawableVisibleEnough(@NotNull AnimatableItem item);
}

package com.telvilia.mobile.domain.search.presentation.view.search;

import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extractor for getting an animatable item from a visible entity.
 */
public interface AnimatedImageExtractor {
    
    /**
     * Extracts AnimatableItem from VisibleEntityInfo.
     * 
     * @param visibleEntity The visible entity info containing the target view
     * @return AnimatableItem or null if no animatable item found
     */
    @Nullable
    AnimatableItem extractAnimatableItem(@NotNull VisibleEntityInfo visibleEntity);
}

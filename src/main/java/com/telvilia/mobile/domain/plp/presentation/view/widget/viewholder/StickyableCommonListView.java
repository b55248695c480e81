/*
 * Contract for a list view that can pin a copy of itself: it reports its sticky type and behavior
 * and inflates the sticky view, optionally without a bottom margin.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import org.jetbrains.annotations.NotNull;

public interface StickyableCommonListView extends StickyView {

    @NotNull
    StickyViewType getStickyType();

    @NotNull
    StickyBehavior getStickyBehavior();

    @NotNull
    StickyView inflateStickyView(boolean isHideBottomMargin);

    /**
     * Implementations keep the bottom divider unless they override this.
     */
    default boolean isHideBottomDivider() {
        return false;
    }

    enum StickyBehavior {
        STANDARD,
        OVERLAY
    };

    enum StickyViewType {
        FIXED,
        FOLDABLE,
        NO_OP;
    };
}

/*
 * Declares callbacks through which a detector learns that a ViewVisibleOwner was attached or
 * detached, or that its aggregated visibility changed; the current owner can be read and may be
 * null.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewVisibleDetector {

    @Nullable
    public ViewVisibleOwner getViewOwner();

    public void onViewOwnerAttached(@NotNull ViewVisibleOwner owner);

    public void onViewOwnerDetached(@NotNull ViewVisibleOwner owner);

    public void onViewOwnerVisibilityAggregated(@NotNull ViewVisibleOwner owner, boolean visible);
}

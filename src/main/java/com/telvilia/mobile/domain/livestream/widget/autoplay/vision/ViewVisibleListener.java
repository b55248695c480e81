/*
 * Declares one callback that reports a ViewVisibleOwner and its new visible state.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision;

import org.jetbrains.annotations.NotNull;

public interface ViewVisibleListener {

    public void onViewVisibleChanged(@NotNull ViewVisibleOwner owner, boolean visible);
}

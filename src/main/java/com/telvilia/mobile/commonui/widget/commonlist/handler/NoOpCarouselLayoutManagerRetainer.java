/*
 * Provides one shared retainer that is always disabled and never asks to keep a carousel's layout
 * manager between entities.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.NotNull;

public final class NoOpCarouselLayoutManagerRetainer implements CarouselLayoutManagerRetainer {

    @NotNull
    public static final NoOpCarouselLayoutManagerRetainer INSTANCE = new NoOpCarouselLayoutManagerRetainer();

    private static final boolean enabled = false;

    @Override
    public boolean shouldRetainLayoutManager(CommonListEntity previousEntity, CommonListEntity newEntity) {
        return false;
    }

    @Override
    public boolean isEnable() {
        return enabled;
    }

    /**
     * Private, so INSTANCE is the only object; the fixed false flag and return value need no
     * per-instance state.
     */
    private NoOpCarouselLayoutManagerRetainer() {
    }
}

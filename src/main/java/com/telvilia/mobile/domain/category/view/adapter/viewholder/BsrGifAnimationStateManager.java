/*
 * Singleton holding one flag that records whether the BSR GIF animation has already played. The
 * flag is static, so it is shared by every caller in the process.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder;

import org.jetbrains.annotations.NotNull;

public final class BsrGifAnimationStateManager {
    @NotNull
    public static final BsrGifAnimationStateManager INSTANCE = new BsrGifAnimationStateManager();
    private static boolean animationPlayed;

    private BsrGifAnimationStateManager() {
    }

    public final boolean isAnimationPlayed() {
        return animationPlayed;
    }

    public final void markAnimationPlayed() {
        // The flag only ever moves from false to true.
        animationPlayed = true;
    }
}

/*
 * Pairs a string key with a default height ratio of 0.75f. The private constructor leaves INSTANCE
 * as the only instance.
 */
package com.telvilia.mobile.paybox.ui.feature.main;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class BottomSheetDefaults {

    public static final int $stable = 0;

    @NotNull
    public static final BottomSheetDefaults INSTANCE = new BottomSheetDefaults();

    @NotNull
    public static final String KEY_HEIGHT_RATIO = "paybox_height_ratio";
    /**
     * A float fraction: 0.75f is three quarters of a whole.
     */
    public static final float DEFAULT_HEIGHT_RATIO = 0.75f;

    private BottomSheetDefaults() {
    }

}

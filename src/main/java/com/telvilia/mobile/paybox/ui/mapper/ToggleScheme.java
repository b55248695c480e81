/*
 * Names the host, the two id-list keys and a comma separator as string constants in a
 * single-instance holder.
 */
package com.telvilia.mobile.paybox.ui.mapper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ToggleScheme {
    public static final int $stable = 0;

    @NotNull
    public static final String HOST = "toggleTemplatesVisible";

    @NotNull
    public static final ToggleScheme INSTANCE = new ToggleScheme();

    @NotNull
    public static final String KEY_INVISIBLE_IDS = "invisibleIds";

    @NotNull
    public static final String KEY_VISIBLE_IDS = "visibleIds";

    /**
     * A one-character comma string; e.g. joining ids a and b with it gives "a,b".
     */
    @NotNull
    public static final String SEPARATOR = ",";

    private ToggleScheme() {
    }
}

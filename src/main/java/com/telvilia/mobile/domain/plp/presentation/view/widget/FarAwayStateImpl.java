/*
 * Singleton that keeps the shown flag in a static field starting at false, so every caller going
 * through INSTANCE reads and writes the same value.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import org.jetbrains.annotations.NotNull;

public final class FarAwayStateImpl implements FarAwayState {
    @NotNull
    public static final FarAwayStateImpl INSTANCE = new FarAwayStateImpl();
    private static boolean shown = false;

    private FarAwayStateImpl() {
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    @Override
    public void setShown(boolean isShown) {
        shown = isShown;
    }
}

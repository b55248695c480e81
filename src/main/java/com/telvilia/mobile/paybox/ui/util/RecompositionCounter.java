/*
 * Mutable holder for a single int. The value is set by the constructor and changed only through
 * setCount; the class does no counting of its own.
 */
package com.telvilia.mobile.paybox.ui.util;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class RecompositionCounter {
    public static final int $stable = 8;
    private int count;

    public RecompositionCounter(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}

/*
 * Supplies the greater-than-or-equal comparison as one shared instance. toString returns its
 * symbol.
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;

public final class GreaterThanOrEqualTo extends Comparison
{
    @NotNull
    public static final GreaterThanOrEqualTo INSTANCE = new GreaterThanOrEqualTo();

    private GreaterThanOrEqualTo() {
        super();
    }

    protected boolean compare(long a, long b) {
        // Equal values pass, so compare(5, 5) is true and compare(4, 5) is false.
        return a >= b;
    }

    public String toString() {
        return ">=";
    }
}

/*
 * Supplies the less-than-or-equal comparison as one shared instance. toString returns its symbol.
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;

public final class LessThanOrEqualTo extends Comparison
{
    @NotNull
    public static final LessThanOrEqualTo INSTANCE = new LessThanOrEqualTo();

    private LessThanOrEqualTo() {
        super();
    }

    protected boolean compare(long a, long b) {
        // Equal values pass, so compare(5, 5) is true and compare(6, 5) is false.
        return a <= b;
    }

    public String toString() {
        return "<=";
    }
}

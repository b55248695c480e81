/*
 * Supplies the logical-or operator as one shared instance. applyLogic uses short-circuit ||, and
 * toString returns its symbol.
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;

public final class Or extends LogicalBinaryOperator
{
    @NotNull
    public static final Or INSTANCE = new Or();

    private Or() {
        // A private constructor keeps INSTANCE the only instance.
        super();
    }

    protected boolean applyLogic(boolean a, boolean b) {
        return a || b;
    }

    public String toString() {
        return "||";
    }
}

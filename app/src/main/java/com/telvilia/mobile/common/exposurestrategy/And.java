/*
 * Supplies the logical-and operator as one shared instance. applyLogic combines two booleans with
 * short-circuit &&, and toString returns its symbol.
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;

public final class And extends LogicalBinaryOperator {
    @NotNull
    public static final And INSTANCE = new And();

    /**
     * A private constructor keeps INSTANCE the only instance.
     */
    private And() {
        super();
    }

    @Override
    protected boolean applyLogic(boolean a, boolean b) {
        return a && b;
    }

    @Override
    public String toString() {
        return "&&";
    }
}

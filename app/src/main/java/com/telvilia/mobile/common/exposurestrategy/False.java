/*
 * Represents the false outcome of an evaluation as one shared Result instance.
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;

public final class False implements Result {
    @NotNull
    public static final False INSTANCE = new False();

    @Override
    public DeterminativeOperand toDeterminativeElement(VariableMapper mapper) {
        // Hands this instance and the mapper to the conversion shared on Result.
        return Result.DefaultImpls.toDeterminativeElement(this, mapper);
    }

    /**
     * A private constructor keeps INSTANCE the only instance.
     */
    private False() {}
}

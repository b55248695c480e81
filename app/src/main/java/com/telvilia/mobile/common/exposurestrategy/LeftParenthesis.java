/*
 * Supplies the opening parenthesis token as one shared instance, which prints as "(".
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;

public final class LeftParenthesis implements Parenthesis {
    @NotNull
    public static final LeftParenthesis INSTANCE = new LeftParenthesis();

    /**
     * A private constructor keeps INSTANCE the only instance.
     */
    private LeftParenthesis() { }

    @Override
    public DeterminativeElement toDeterminativeElement(VariableMapper mapper) {
        // Uses the conversion shared on Parenthesis, passing this token and the mapper.
        return Parenthesis.DefaultImpls.toDeterminativeElement(this, mapper);
    }

    public String toString() {
        return "(";
    }
}

/*
 * Supplies the closing parenthesis token as one shared instance, which prints as ")".
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;

public final class RightParenthesis implements Parenthesis
{
    @NotNull
    public static final RightParenthesis INSTANCE = new RightParenthesis();

    /**
     * A private constructor keeps INSTANCE the only instance.
     */
    private RightParenthesis() { }

    @Override
    public DeterminativeElement toDeterminativeElement(VariableMapper mapper) {
        // Uses the conversion shared on Parenthesis, passing this token and the mapper, in the
        // same way as the opening parenthesis.
        return Parenthesis.DefaultImpls.toDeterminativeElement(this, mapper);
    }

    public String toString() {
        return ")";
    }
}

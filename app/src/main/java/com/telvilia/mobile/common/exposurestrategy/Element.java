/*
 * Defines an expression element that a VariableMapper can turn into a DeterminativeElement.
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;

public interface Element {
    @NotNull DeterminativeElement toDeterminativeElement(@NotNull VariableMapper variableMapper);
}

/*
 * Resolves a variable name to a DeterminativeOperand, and is annotated never to return null.
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;

public interface VariableMapper {
    @NotNull DeterminativeOperand map(@NotNull String variable);
}

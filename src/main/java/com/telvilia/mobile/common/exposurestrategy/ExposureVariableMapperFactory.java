/*
 * Builds a VariableMapper for a given Exposure.
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;

public interface ExposureVariableMapperFactory {
    @NotNull VariableMapper create(@NotNull Exposure exposure);
}

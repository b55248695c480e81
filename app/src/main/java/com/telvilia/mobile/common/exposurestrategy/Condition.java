/*
 * Defines a condition that produces a Result when evaluated against the variables supplied by a
 * VariableMapper.
 */
package com.telvilia.mobile.common.exposurestrategy;

import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.NotNull;

public interface Condition extends VO {
    @NotNull Result evaluate(@NotNull VariableMapper variableMapper);
}

/*
 * Defines the two string values for the WOW benefit nudge position, one for the top and one for
 * the bottom.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import org.jetbrains.annotations.NotNull;

public final class MultiTypeExpressionVOKt {
    @NotNull
    public static final String WOW_BENEFIT_NUDGE_POSITION_BOTTOM = "bottom";
    @NotNull
    public static final String WOW_BENEFIT_NUDGE_POSITION_TOP = "top";
}

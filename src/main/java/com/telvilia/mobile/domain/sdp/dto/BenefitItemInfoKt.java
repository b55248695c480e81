/*
 * Holds one string constant, TYPE_FLEXBOX, whose value is "FLEXBOX".
 */
package com.telvilia.mobile.domain.sdp.dto;

import org.jetbrains.annotations.NotNull;

public final class BenefitItemInfoKt {

    @NotNull
    public static final String TYPE_FLEXBOX = "FLEXBOX";
}

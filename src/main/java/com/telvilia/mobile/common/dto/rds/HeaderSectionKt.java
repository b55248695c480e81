/*
 * Holds the header section type key as a public compile-time constant.
 */
package com.telvilia.mobile.common.dto.rds;

import org.jetbrains.annotations.NotNull;

public final class HeaderSectionKt {
    @NotNull
    public static final String RDS_HEADER = "RDS_HEADER";
}

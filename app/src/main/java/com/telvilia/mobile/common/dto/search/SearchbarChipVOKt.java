/*
 * Holds two searchbar chip group names as constants: CATEGORY and SERVICE.
 */
package com.telvilia.mobile.common.dto.search;

import org.jetbrains.annotations.NotNull;

public final class SearchbarChipVOKt {
    @NotNull
    public static final String GROUP_CATEGORY = "CATEGORY";
    @NotNull
    public static final String GROUP_SERVICE = "SERVICE";
}

/*
 * Holds three string constants for option tab styles. Matching against them must use the exact
 * uppercase text, such as "OPTION_IMAGE_TITLE".
 */
package com.telvilia.mobile.domain.sdp.dto;

import org.jetbrains.annotations.NotNull;

public final class OptionTableDTOKt {
    @NotNull
    final public static String TAB_STYLE_OPTION_IMAGE = "OPTION_IMAGE";
    @NotNull
    final public static String TAB_STYLE_OPTION_IMAGE_TITLE = "OPTION_IMAGE_TITLE";
    @NotNull
    final public static String TAB_STYLE_DEFAULT = "DEFAULT";
}

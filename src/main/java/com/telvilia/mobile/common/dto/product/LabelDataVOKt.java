/*
 * String constants that name label tab types.
 */
package com.telvilia.mobile.common.dto.product;

import org.jetbrains.annotations.NotNull;

/**
 * Constants for label dto
 */
public final class LabelDataVOKt {
    @NotNull
    public static final String TEXT_TAB = "TEXT_TAB";
    @NotNull
    public static final String IMAGE_TAB = "IMAGE";
    /**
     * Built from IMAGE_TAB, so it evaluates at compile time to "IMAGE_WITHOUT_TEXT".
     */
    @NotNull
    public static final String IMAGE_TAB_WITHOUT_TEXT = IMAGE_TAB+"_WITHOUT_TEXT";
}

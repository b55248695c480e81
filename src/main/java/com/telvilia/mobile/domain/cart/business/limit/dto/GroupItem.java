/*
 * Base class for cart limit group rows that adds a border color, stored both as a string code
 * defaulting to "#00000000" and as an int starting at 0.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.Nullable;

public abstract class GroupItem implements CommonListEntity {

    @Nullable
    private String borderColorCode = "#00000000";

    /**
     * Kept apart from borderColorCode, so setting either one never changes the other.
     */
    private int borderColor;

    @Nullable
    public final String getBorderColorCode() {
        return this.borderColorCode;
    }

    public final void setBorderColorCode(@Nullable String borderColorCode) {
        this.borderColorCode = borderColorCode;
    }

    /**
     * Carries only the deprecation note for borderColor, whose message points to borderColorCode.
     */
    @kotlin.Deprecated(message = "Use borderColorCode")
    public static void getBorderColor$annotations() {
    }

    public final int getBorderColor() {
        return this.borderColor;
    }

    public final void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }
}

/*
 * Fixed set of text styles, each bundling a font size, a hex color string, a bold flag and an
 * alignment name, read through size(), color(), bold() and align(). Nothing in the enum reassigns
 * these values after the constructor runs.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.Keep;

/**
 * 트래블 texexpressionType 디자인 Enum 정의
 */

@Keep
public enum TravelTextExpressionType {
    ONYX_12_CENTER(12, "#111111", false, "CENTER"),
    ONYX_16_LEFT(16, "#111111", false, "LEFT"),
    ONYX_18_LEFT(18, "#111111", false, "LEFT"),
    ONYX_18_LEFT_BOLD(18, "#111111", true, "LEFT"),
    ONYX_20_CENTER(20, "#111111", false, "CENTER"),
    MINT_20_CENTER(20, "#00a289", false, "CENTER"),
    GRAY_333333_14_LEFT(14, "#333333", false, "LEFT"),
    GRAY_888888_14_CENTER(14, "#888888", false, "CENTER"),
    BLUE_14_CENTER_BOLD(14, "#346aff", true, "CENTER");

    private int size;
    private String color;
    private boolean bold;
    private String align;

    /**
     * Arguments come in the order size, color, bold, align, and every constant above follows it;
     * for example ONYX_18_LEFT_BOLD yields size 18, bold true and align "LEFT".
     */
    TravelTextExpressionType(int size, String color, boolean bold, String align) {
        this.color = color;
        this.bold = bold;
        this.size = size;
        this.align = align;
    }

    public int size() {
        return size;
    }

    public String color() {
        return color;
    }

    public boolean bold() {
        return bold;
    }

    public String align() {
        return align;
    }
}

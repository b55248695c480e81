/*
 * Holds the design system's fixed colors as int constants in packed ARGB form, with alpha in the
 * top byte. They are marked @ColorInt so they can go straight to view color setters such as
 * setTextColor or setBackgroundColor.
 */
package com.telvilia.mobile.design.color;

import androidx.annotation.ColorInt;

/**
 * Design System Color 인스턴스용 색상 정의 클래스
 */
public class ColorPalette {
    /**
     * Each value reads as 0xAARRGGBB. An alpha byte of FF is fully opaque and 00 is fully
     * transparent.
     */
    @ColorInt public static final int PRIMARY_RED_01 = 0xFFE7223D;
    @ColorInt public static final int PRIMARY_WHITE_01 = 0xFFFFFFFF;
    @ColorInt public static final int PRIMARY_BLUE_01 = 0xFF346AFF;
    @ColorInt public static final int PRIMARY_BLACK_TEXT_01 = 0xFF333333;
    @ColorInt public static final int PRIMARY_BLACK_TEXT_02 = 0xFF111111;
    @ColorInt public static final int SECONDARY_GRAY_TEXT_01 = 0xFF888888;
    @ColorInt public static final int SECONDARY_GRAY_TEXT_02 = 0xFF555555;
    @ColorInt public static final int GRAY_LINE_BG_00 = 0xFFFAFAFA;
    @ColorInt public static final int GRAY_LINE_BG_01 = 0xFFF5F5F5;
    @ColorInt public static final int GRAY_LINE_BG_02 = 0xFFEEEEEE;
    @ColorInt public static final int GRAY_LINE_BG_03 = 0xFFDDDDDD;
    @ColorInt public static final int GRAY_LINE_BG_04 = 0xFFCCCCCC;
    @ColorInt public static final int GRAY_LINE_BG_05 = 0xFFAAAAAA;
    @ColorInt public static final int PRIMARY_YELLOW_01 = 0xFFFF9600;
    @ColorInt public static final int PRIMARY_CYAN_01 = 0xFF00A3AD;
    @ColorInt public static final int PRIMARY_RED_02 = 0xFFAE0000;
    @ColorInt public static final int PRIMARY_ORANGE_01 = 0x00FFBE61;
    @ColorInt public static final int PRIMARY_GREEN_01 = 0xFF00891A;
    /**
     * Same ARGB value as GRAY_LINE_BG_05.
     */
    @ColorInt public static final int BASIC_GRAY_TEXT_01 = 0xFFAAAAAA;
}

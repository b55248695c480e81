/*
 * Counts the characters in a string for which CharsKt.c is false; null text counts as 0.
 */
package com.telvilia.mobile.domain.review.util;

import kotlin.text.CharsKt;

import org.jetbrains.annotations.NotNull;

public final class ReviewTextUtils {
    @NotNull
    public static final ReviewTextUtils INSTANCE = new ReviewTextUtils();

    private ReviewTextUtils() {
    }

    public final int countNonWhitespace(String text) {
        int count = 0;
        if (text != null) {
            // The loop steps one char at a time, that is per UTF-16 code unit, not per code point.
            for (int i = 0; i < text.length(); i++) {
                if (!CharsKt.c(text.charAt(i))) {
                    count++;
                }
            }
        }
        return count;
    }
}

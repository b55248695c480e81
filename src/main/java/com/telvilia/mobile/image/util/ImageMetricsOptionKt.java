/*
 * Holds one string constant whose value matches its own name.
 */
package com.telvilia.mobile.image.util;

import org.jetbrains.annotations.NotNull;

public final class ImageMetricsOptionKt {

    @NotNull
    public static final String COUPANG_KEY_OPTION_IMAGE = "COUPANG_KEY_OPTION_IMAGE";
}

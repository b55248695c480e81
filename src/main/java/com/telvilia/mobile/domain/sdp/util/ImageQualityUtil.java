/*
 * Singleton with a private constructor and no state; INSTANCE is its only instance.
 */
package com.telvilia.mobile.domain.sdp.util;

import org.jetbrains.annotations.NotNull;

public final class ImageQualityUtil {
    @NotNull
    public static final ImageQualityUtil INSTANCE = new ImageQualityUtil();

    private ImageQualityUtil() {
    }
}

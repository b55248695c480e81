/*
 * String constants for image load reporting: the event name, a comma delimiter and an underscore
 * separator.
 */
package com.telvilia.mobile.common.logger.image;

import org.jetbrains.annotations.NotNull;

public final class ImageLoadsPerformanceReporterImplKt {

    @NotNull
    public static final String DELIMITER = ",";
    @NotNull
    public static final String IMAGE_LOADS_EVENT = "image_loads";
    @NotNull
    public static final String SEPARATOR = "_";
}

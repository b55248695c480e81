/*
 * Holds two string constants for the image-load code in this package: a comma delimiter and the
 * literal text "null".
 */
package com.telvilia.mobile.domain.search.monitoring.logger.image;

import org.jetbrains.annotations.NotNull;

public final class SrpImageLoadPerfLogDecoratorKt {
    @NotNull
    public static final String DELIMITER = ",";
    @NotNull
    public static final String NULL_DATA = "null";
}

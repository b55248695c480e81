/*
 * Holds DELIMITER, a single comma string, as a public constant.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger;

import org.jetbrains.annotations.NotNull;

public final class SdpImageLoadPerfLogDecoratorKt {
    @NotNull
    public static final String DELIMITER = ",";
}

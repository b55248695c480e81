/*
 * Holds the reliability log id as a string constant for the partial widget loading metrics logger.
 */
package com.telvilia.mobile.common.widgetplatform.datamodel;

import org.jetbrains.annotations.NotNull;

public final class PartialWidgetLoadingMetricsLoggerImplKt {

    @NotNull
    public static final String RELIABILITY_LOG_ID = "18207";
}

/*
 * Holds the strings type, dataSize and cancelledRequestCount as public constants, so callers share
 * the same parameter names.
 */
package com.telvilia.mobile.commonui.filter.tti.logger;

import org.jetbrains.annotations.NotNull;

public final class FilterTtiLoggerKt {
    @NotNull
    public static final String PARAMETER_TYPE = "type";
    @NotNull
    public static final String PARAMETER_DATA_SIZE = "dataSize";
    @NotNull
    public static final String PARAMETER_CANCELLED_REQUEST_COUNT = "cancelledRequestCount";
}

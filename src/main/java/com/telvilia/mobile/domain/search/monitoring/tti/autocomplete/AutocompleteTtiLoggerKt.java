/*
 * Collects the string keys for autocomplete TTI parameters: query, type, data size, view creation
 * time, the autocomplete flag and the count of cancelled requests.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete;

import org.jetbrains.annotations.NotNull;

public final class AutocompleteTtiLoggerKt {
    @NotNull
    public static final String PARAMETER_CANCELLED_REQUEST_COUNT = "cancelledRequestCount";
    @NotNull
    public static final String PARAMETER_DATA_SIZE = "dataSize";
    @NotNull
    public static final String PARAMETER_IS_AUTOCOMPLETE = "isAutocomplete";
    @NotNull
    public static final String PARAMETER_QUERY = "query";
    @NotNull
    public static final String PARAMETER_TYPE = "type";
    @NotNull
    public static final String PARAMETER_VIEW_CREATION_TIME = "viewCreationTime";
}

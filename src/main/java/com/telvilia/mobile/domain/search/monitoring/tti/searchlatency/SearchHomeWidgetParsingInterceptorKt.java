package com.telvilia.mobile.domain.search.monitoring.tti.searchlatency;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only constant metric keys; changing a value changes the key under which parse times are
 * recorded.
 */
public final class SearchHomeWidgetParsingInterceptorKt {

    /**
     * Key for the widget parsing metric.
     */
    @NotNull
    public static final String PARSE_WIDGET = "parse_widget";

    /**
     * Key for the lazy widget parsing metric.
     */
    @NotNull
    public static final String PARSE_WIDGET_LAZY = "parse_widget_lazy";
}

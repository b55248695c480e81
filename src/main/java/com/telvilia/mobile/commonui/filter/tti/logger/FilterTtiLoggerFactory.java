/*
 * Contract that produces FilterTtiLogger instances, one for the filter drawer and one for exposed
 * filters.
 */
package com.telvilia.mobile.commonui.filter.tti.logger;

import org.jetbrains.annotations.NotNull;

public interface FilterTtiLoggerFactory {
    @NotNull
    FilterTtiLogger createFilterDrawerTtiLogger();

    @NotNull
    FilterTtiLogger createExposedFilterTtiLogger();
}

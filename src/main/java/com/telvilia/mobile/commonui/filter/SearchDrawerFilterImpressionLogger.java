/*
 * Contract for recording drawer filter impressions from a non-null impression schema builder and a
 * non-null set of filters.
 */
package com.telvilia.mobile.commonui.filter;

import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.commonui.filter.schema.ListDrawerFilterImpression;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface SearchDrawerFilterImpressionLogger {
    void logSearchDrawerFilterItems(@NotNull final ListDrawerFilterImpression.Builder schemaBuilder, @NotNull final Set<Filter> filters);
}

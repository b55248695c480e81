/*
 * Pairs a result-count cap of 10000 with its display text "10,000+"; the two values must change
 * together.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter;

import org.jetbrains.annotations.NotNull;

public final class HorizontalExposedFilterViewKt {
   @NotNull
   public static final String MAX_QUERY_RESULTS_COUNT_LABEL = "10,000+";
   public static final int MAX_QUERY_RESULTS_COUNT = 10000;
}

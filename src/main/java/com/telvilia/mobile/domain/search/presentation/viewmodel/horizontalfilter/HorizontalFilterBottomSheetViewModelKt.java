/*
 * Plain constants for the horizontal filter bottom sheet: a count cap, its label, a default key
 * and two hex colours.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter;

import org.jetbrains.annotations.NotNull;

public final class HorizontalFilterBottomSheetViewModelKt {
    public static final int MAX_QUERY_RESULTS_COUNT = 10000;
    @NotNull
    public static final String MAX_QUERY_RESULTS_COUNT_LABEL = "10,000+";
    @NotNull
    public static final String RDS_DEFAULT = "RDS_DEFAULT";
    @NotNull
    public static final String SELECTED_TAB_COLOR = "#eaf0ff";
    @NotNull
    public static final String SELECTED_TAB_TEXT_COLOR = "#346aff";
}

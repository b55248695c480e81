/*
 * Reports the search bar text, the autocomplete list's visible start and end positions, and
 * whether that list is visible.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import org.jetbrains.annotations.NotNull;

public interface SearchPageDataProvider {
    @NotNull
    String getSearchBarText();

    int getAutoCompleteKeywordListVisibleRangeStart();

    int getAutoCompleteKeywordListVisibleRangeEnd();

    boolean getAutoCompleteKeywordListViewVisibility();
}

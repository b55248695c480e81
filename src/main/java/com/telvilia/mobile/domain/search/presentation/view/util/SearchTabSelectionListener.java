/*
 * Callback contract told the index of the search tab that has just become selected.
 */
package com.telvilia.mobile.domain.search.presentation.view.util;

public interface SearchTabSelectionListener {
    void onSearchTabChanged(int tabIndex);
}

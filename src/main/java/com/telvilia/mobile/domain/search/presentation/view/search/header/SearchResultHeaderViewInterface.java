/*
 * Contract for the search result header. Callers register listeners for the empty view, for the
 * show-all and reset-filter clicks, and for preference toggles, then push a
 * SearchResultHeaderViewState to render. getView() returns the Android View to place in the
 * layout.
 */
package com.telvilia.mobile.domain.search.presentation.view.search.header;

import android.view.View;

import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences.UserPreferenceToggleView;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchResultHeaderViewInterface {
    void setEmptyViewListener(@NotNull EmptyViewListener listener);
    void setShowAllResultsListener(@Nullable final View.OnClickListener listener);
    void setResetFilterClickListener(@Nullable final View.OnClickListener listener);
    void setUserPreferenceChangeListener(@NotNull final UserPreferenceToggleView.OnChangeListener listener);

    void setHeaderViewState(@NotNull final SearchResultHeaderViewState viewState);

    @NotNull
    View getView();

    /**
     * Reports that the empty view was shown, together with its title and the applied filters;
     * either of these may be null.
     */
    interface EmptyViewListener {
        void onExposed(@Nullable final String title,
                       @Nullable final List<Filter> appliedFilters);
    }
}

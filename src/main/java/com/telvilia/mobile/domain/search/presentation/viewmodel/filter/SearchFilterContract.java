/*
 * Declares what a search-filter view model offers on top of the two filter callbacks it extends.
 * It exposes loading-status and search-bar hint streams wrapped in Event, starts and cancels
 * filter loads, and handles the drawer and category box. It also displays preselected filters and
 * takes scroll and stop notifications.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.filter;

import androidx.lifecycle.LiveData;

import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.arch.Event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This is kotlin.Deprecated, not java.lang.Deprecated, so javac gives Java implementers and
 * callers no deprecation warning.
 */
@kotlin.Deprecated(message = "This contract should be avoided as we plan to remove dependency between viewModels")
public interface SearchFilterContract extends FilterContract.DataCallback, FilterInteractor.AsyncFilterCallback {
    @NotNull
    LiveData<Event<FilterLoadingStatus>> getFilterLoadingStatus();

    void notifyFilterControllerScrolledToTop();

    void notifyFilterControllerScrolledOut();

    void cancelFilterRequest();

    void handleFilterDrawerFor(int index);

    void handleFiltersBeforeSearchRequest(@NotNull Search search);

    void loadFilterIfNeed();

    void loadSearchFilter();

    void loadSchemeSupportableFilter();

    void changeStatusToNoResult(@Nullable FilterData filterData, boolean isCategoryData);

    void updateCategoryBox();

    void handleCategoryBoxClick();

    @NotNull
    LiveData<Event<String>> getSearchBarHintText();

    void displaySelectedFilter(@Nullable PreSelectedFilter preSelectedFilter);

    void updateFilterRelatedView();

    void onStop();

    /**
     * Overloads displaySelectedFilter by parameter type, so the body that runs follows the static
     * type of the argument, and a bare null may need a cast.
     */
    void displaySelectedFilter(@Nullable Search search);

    void displaySelectedFilterWithSearchOption(@Nullable PreSelectedFilter preSelectedFilter);

    void onUpdateDrawerFilterVisibility(boolean isVisible);
}

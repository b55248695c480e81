/*
 * Declares what an exposed-filter view model offers a lifecycle-aware screen. Extending
 * LifecycleObserver lets it be registered with a Lifecycle, and it exposes filter groups as
 * LiveData for observation. The view feeds it data, loading status, clicks, scroll positions and
 * fold state, and no call order is fixed here.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.exposedfilter;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterGroupItem;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExposedFilterLifecycleObserver extends LifecycleObserver {

    /**
     * Marked NotNull, so callers can observe the returned LiveData without a null check.
     */
    @NotNull
    LiveData<List<FilterGroupItem>> getFilterGroupListData();

    void handleFilterClick(int filterGroupPosition, int filterItemPosition);

    void sendClickLogOnFold(boolean isFolded);

    void handleSelectAllFilterClick(int filterGroupPosition, boolean selectItem);

    int getFilterGroupCountIfFolded();

    int getFilterGroupFreezeCount();

    void onViewReset(boolean isFold);

    void updateData();

    void clearOffset();

    /**
     * Both arguments are nullable, so implementations must accept a call with either or both
     * absent.
     */
    void setData(@Nullable FilterData filterData, @Nullable FilterShortcutBar shortcutBar);

    void setLoadingStatus(@NotNull FilterLoadingStatus filterLoadingStatus);

    void onItemScrolled(int firstVisibleItemPosition, int lastVisibleItemPosition);

    /**
     * Accepts null, so implementations cannot assume a controller is attached.
     */
    void attachViewController(@Nullable FilterContract.ViewController viewController);
}

/*
 * Declares how impressions of filter items are recorded. Recording is started against a
 * RecyclerView and a LifecycleOwner and ended by stopRecord, with a settable
 * FilterContract.ViewController. Two nested provider interfaces supply a list of RecyclerViews and
 * a possibly null Filter.
 */
package com.telvilia.mobile.commonui.filter;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.dto.search.filter.Filter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FilterItemImpressionManager {
    /**
     * Takes the LifecycleOwner alongside the list, so an implementation can tie recording to that
     * owner's lifecycle; stopRecord takes no arguments and ends it.
     */
    void startRecord(@NotNull RecyclerView recyclerView, @NotNull LifecycleOwner lifecycleOwner);

    void stopRecord();

    @Nullable
    FilterContract.ViewController getFilterViewController();

    void setFilterViewController(@Nullable FilterContract.ViewController viewController);

    public interface RecyclerViewsProvider {
        @NotNull
        List<RecyclerView> getRecyclerViews();
    }

    public interface FilterItemProvider {
        /**
         * May return null, so callers must handle an item that carries no Filter.
         */
        @Nullable
        Filter getFilter();
    }
}

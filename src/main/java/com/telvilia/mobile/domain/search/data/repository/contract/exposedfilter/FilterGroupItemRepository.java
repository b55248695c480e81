/*
 * Keeps the list of FilterGroupItem entries as both a snapshot and an Observable stream, alongside
 * two integer counts for the folded and freeze states.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter;

import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterGroupItem;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FilterGroupItemRepository extends Repository {
    void setFilterGroupCountIfFolded(int count);
    int getFilterGroupCountIfFolded();
    @NotNull Observable<List<FilterGroupItem>> getFilterGroupListStream();
    /**
     * This is the write path for the list; getFilterGroupList returns a non-null snapshot and
     * getFilterGroupListStream emits whole lists.
     */
    void updateFilterGroupItems(@NotNull List<FilterGroupItem> newItems);
    @NotNull List<FilterGroupItem> getFilterGroupList();
    void setFilterGroupFreezeCount(int count);
    int getFilterGroupFreezeCount();
}

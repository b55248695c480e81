/*
 * Declares a stateful contract for search header sections. Callers push section data in, apply a
 * selection by id, read the selected tab position, and observe HeaderSectionState through a
 * Flowable.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.search;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.search.presentation.viewstate.HeaderSectionState;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchHeaderSectionsRepository extends Repository {
    /**
     * The parameter is nullable, so a null update is a legal call.
     */
    void updateSections(@Nullable CommonListEntity common);

    @NotNull
    Flowable<HeaderSectionState> getStateStream();

    void applySelection(@NotNull String selectedId);

    int getSelectedTabPosition();
}

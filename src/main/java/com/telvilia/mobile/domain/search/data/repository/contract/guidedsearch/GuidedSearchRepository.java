/*
 * Holds one nullable GuidedSearchVO that callers set and read directly, and pairs update, which
 * accepts a non-null GuidedSearchUpdate, with subscribe, which returns GuidedSearchUpdate values
 * as a Flowable.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.guidedsearch;

import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.domain.search.dto.GuidedSearchUpdate;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GuidedSearchRepository {

    @Nullable
    GuidedSearchVO getGuidedSearchVO();

    void setGuidedSearchVO(@Nullable GuidedSearchVO guidedSearch);

    void update(@NotNull GuidedSearchUpdate update);

    @NotNull
    Flowable<GuidedSearchUpdate> subscribe();

}

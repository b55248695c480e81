/*
 * Declares a fetch of RecommendedKeywordVO from keyword types and an optional semantic search
 * entry, returned as a Single. Unlike the other repository interfaces shown, it does not extend
 * Repository.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.searchhome;

import com.telvilia.mobile.domain.search.dto.RecommendedKeywordVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecommendedKeywordRepository {
    @NotNull
    Single<RecommendedKeywordVO> getRecommendedKeywords(@NotNull String recommendedKeywordTypes,
                                                        @Nullable String semanticSearchEntry);
}

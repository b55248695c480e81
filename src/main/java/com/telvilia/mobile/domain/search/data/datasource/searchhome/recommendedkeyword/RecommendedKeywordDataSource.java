/*
 * Declares a keyword lookup keyed by a required docId with an optional extra parameter, returning
 * a Single that emits one RecommendedKeywordVO.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.recommendedkeyword;

import com.telvilia.mobile.domain.search.dto.RecommendedKeywordVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecommendedKeywordDataSource {

    @NotNull
    Single<RecommendedKeywordVO> getRecommendedKeyword(@NotNull String docId, @Nullable String optionalParam);
}

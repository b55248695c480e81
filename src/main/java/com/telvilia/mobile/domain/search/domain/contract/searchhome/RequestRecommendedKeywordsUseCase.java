/*
 * Use case contract returning a Single of recommended keywords for a required keyword and an
 * optional page; it does not extend UseCase.
 */
package com.telvilia.mobile.domain.search.domain.contract.searchhome;

import com.telvilia.mobile.domain.search.dto.RecommendedKeywordVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestRecommendedKeywordsUseCase {
    @NotNull
    Single<RecommendedKeywordVO> invoke(@NotNull String keyword, @Nullable String page);
}

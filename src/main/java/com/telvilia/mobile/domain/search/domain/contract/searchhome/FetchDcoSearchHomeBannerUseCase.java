package com.telvilia.mobile.domain.search.domain.contract.searchhome;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * DCO 검색홈 배너 조회 UseCase.
 */
public interface FetchDcoSearchHomeBannerUseCase extends UseCase {
    /**
     * @param keyword 검색 키워드
     * @return DCO 배너 응답 (Single)
     */
    @NotNull
    Single<DynamicTemplateEntity> invoke(@NotNull String keyword);
}

/*
 * Pairs a one-shot Single request for SearchHomeVO, whose parameter map string may be null, with a
 * Flowable that can deliver many SearchHomeVO values to subscribers over time.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.searchhome;

import com.telvilia.mobile.domain.search.dto.SearchHomeVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *
 *      ▣ Description : 검색홈 데이터 수신 인터페이스
 *
 *          - 검색홈 데이터를 수신하고 구독
 *
 *
 */
public interface SearchHomeRepository extends Repository {
    @NotNull
    Single<SearchHomeVO> updateSearchHome(@Nullable String baseParamsMap);
    @NotNull
    Flowable<SearchHomeVO> subscribeSearchHome();
}

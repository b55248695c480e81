/*
 * Declares a no-argument contract that returns a non-null RxJava Single of FilterLoadingStatus; as
 * a Single, it emits either one status or an error.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * SearchFilterLoadingStatusUseCase : 필터 로딩 상태 구독
 */
public interface SearchFilterLoadingStatusUseCase extends UseCase {
    @NotNull
    Single<FilterLoadingStatus> invoke();
}

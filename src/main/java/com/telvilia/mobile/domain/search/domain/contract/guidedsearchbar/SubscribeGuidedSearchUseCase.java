/*
 * Declares a contract that returns a non-null RxJava Flowable of GuidedSearchUpdate; unlike a
 * Single, it can emit many updates over time, with backpressure support.
 */
package com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar;

import com.telvilia.mobile.domain.search.dto.GuidedSearchUpdate;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

/**
 * SubscribeGuidedSearchUseCase : 가이드 검색바 상태 변경 구독
 */
public interface SubscribeGuidedSearchUseCase extends UseCase {
    @NotNull
    Flowable<GuidedSearchUpdate> invoke();
}

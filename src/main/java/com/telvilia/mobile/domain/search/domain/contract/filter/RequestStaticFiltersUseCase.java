/*
 * Declares a no-argument contract that returns an RxJava Single of OnlySearchFilterVO, the same
 * result type that the async filter group request uses.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestStaticFiltersUseCase extends UseCase {
    @NotNull
    Single<OnlySearchFilterVO> invoke();
}

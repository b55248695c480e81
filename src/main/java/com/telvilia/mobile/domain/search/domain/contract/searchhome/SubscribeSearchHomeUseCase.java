/*
 * Parameterless use case contract returning a non-null Flowable, so subscribers may receive
 * several search home values over time.
 */
package com.telvilia.mobile.domain.search.domain.contract.searchhome;

import com.telvilia.mobile.domain.search.dto.SearchHomeVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface SubscribeSearchHomeUseCase extends UseCase {
    @NotNull
    Flowable<SearchHomeVO> invoke();
}

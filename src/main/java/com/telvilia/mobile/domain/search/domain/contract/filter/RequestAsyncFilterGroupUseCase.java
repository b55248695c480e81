/*
 * Declares a contract that requests filter groups for clicked filter ids and an optional keyword,
 * and returns an RxJava Single of OnlySearchFilterVO.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestAsyncFilterGroupUseCase extends UseCase {
    /**
     * The ids string is required, while the keyword and the Interceptor may be null.
     */
    @NotNull
    Single<OnlySearchFilterVO> invoke(@NotNull String clickedFilterIds,
                                      @Nullable String keyword,
                                      @Nullable Interceptor<?> interceptor);
}

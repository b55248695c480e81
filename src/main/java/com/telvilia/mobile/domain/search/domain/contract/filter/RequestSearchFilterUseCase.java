/*
 * Declares a no-argument contract that returns an RxJava Single of JsonSearchFilterVO.Data; the
 * Single is marked non-null, so callers can subscribe without a null check.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.dto.search.JsonSearchFilterVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestSearchFilterUseCase extends UseCase {
    @NotNull
    Single<JsonSearchFilterVO.Data> invoke();
}

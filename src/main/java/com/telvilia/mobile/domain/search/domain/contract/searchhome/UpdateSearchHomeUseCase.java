/*
 * Use case contract returning a Single that yields one search home value for an optional schema
 * string; a null schema is allowed.
 */
package com.telvilia.mobile.domain.search.domain.contract.searchhome;

import com.telvilia.mobile.domain.search.dto.SearchHomeVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpdateSearchHomeUseCase extends UseCase {
    @NotNull
    Single<SearchHomeVO> invoke(@Nullable String schema);
}

/*
 * Void call that accepts a non-null Search object and returns nothing, acting only through side
 * effects.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateSearchInfoUseCase extends UseCase {
    void invoke(@NotNull Search search);
}

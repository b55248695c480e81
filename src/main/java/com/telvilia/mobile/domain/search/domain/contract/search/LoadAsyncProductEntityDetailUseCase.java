/*
 * Streams any number of ActionVO values for a non-null keyword through a Kotlin coroutines Flow
 * rather than a single result.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface LoadAsyncProductEntityDetailUseCase extends UseCase {
    @NotNull
    Flow<ActionVO<?>> invoke(@NotNull String keyword);
}

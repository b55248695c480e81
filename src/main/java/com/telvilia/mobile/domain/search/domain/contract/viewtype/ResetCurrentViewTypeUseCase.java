/*
 * Contract that takes a non-null FilterResetType and returns nothing; implementations use it to
 * reset view type state.
 */
package com.telvilia.mobile.domain.search.domain.contract.viewtype;

import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface ResetCurrentViewTypeUseCase extends UseCase {
    void invoke(@NotNull FilterResetType resetType);
}

/*
 * Declares a use case that takes two nullable NudgingData values, current and scrollState, and
 * returns nothing to the caller.
 */
package com.telvilia.mobile.domain.search.domain.contract.bottomnudge;

import com.telvilia.mobile.common.dto.search.NudgingData;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface UpdateBottomNudgeUseCase extends UseCase {
    void invoke(@Nullable NudgingData current, @Nullable NudgingData scrollState);
}

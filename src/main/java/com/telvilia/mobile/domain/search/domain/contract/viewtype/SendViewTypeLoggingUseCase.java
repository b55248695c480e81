/*
 * Contract that accepts a non-null CommonViewType and returns nothing, so any logging happens as a
 * side effect.
 */
package com.telvilia.mobile.domain.search.domain.contract.viewtype;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface SendViewTypeLoggingUseCase extends UseCase {
    void invoke(@NotNull CommonViewType viewType);
}

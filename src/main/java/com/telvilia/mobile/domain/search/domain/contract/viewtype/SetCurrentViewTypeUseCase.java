/*
 * Accepts a nullable CommonViewType even though the getter contract declares its result non-null,
 * so implementations must handle null input.
 */
package com.telvilia.mobile.domain.search.domain.contract.viewtype;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface SetCurrentViewTypeUseCase extends UseCase {
    void invoke(@Nullable CommonViewType viewType);
}

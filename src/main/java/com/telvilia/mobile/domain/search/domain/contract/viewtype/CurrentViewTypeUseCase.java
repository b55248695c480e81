/*
 * Read-only contract for the current CommonViewType, declared non-null so callers need no null
 * check.
 */
package com.telvilia.mobile.domain.search.domain.contract.viewtype;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface CurrentViewTypeUseCase extends UseCase {
    @NotNull
    CommonViewType getCurrentViewType();
}

/*
 * Declares a use case that takes a nullable boxed Integer, so callers may pass null.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface UpdateFilterGroupFreezeCountUseCase extends UseCase {
    void invoke(@Nullable Integer freezeCount);
}

/*
 * Declares a use case that takes an Integer count, boxed so that null can be passed, and returns
 * nothing.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface UpdateFoldedFilterGroupCountUseCase extends UseCase {
    void invoke(@Nullable Integer countInFolded);
}

/*
 * Declares a no-argument use case that returns a primitive int.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface GetFilterGroupCountIfFoldedUseCase extends UseCase {
    int invoke();
}

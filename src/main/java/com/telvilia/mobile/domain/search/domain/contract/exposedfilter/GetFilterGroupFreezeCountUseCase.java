/*
 * Declares a no-argument use case that returns a primitive int, which is never null.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface GetFilterGroupFreezeCountUseCase extends UseCase {
    int invoke();
}

/*
 * Declares a no-argument use case whose one method returns void.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface UpdateFilterGroupLoggingUseCase extends UseCase {
    void invoke();
}

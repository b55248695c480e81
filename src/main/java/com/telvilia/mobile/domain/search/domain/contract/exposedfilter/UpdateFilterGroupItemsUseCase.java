/*
 * Declares a use case whose single method takes no arguments and returns nothing.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface UpdateFilterGroupItemsUseCase extends UseCase {
    void invoke();
}

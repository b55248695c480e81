/*
 * Parameterless use case contract returning a primitive int, so null cannot signal that nothing is
 * selected.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface GetSelectedTabPositionUseCase extends UseCase {
    int invoke();
}

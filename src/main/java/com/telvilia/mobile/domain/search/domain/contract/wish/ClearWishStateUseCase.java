/*
 * Contract for a no-argument, no-result action that resets wish state.
 */
package com.telvilia.mobile.domain.search.domain.contract.wish;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface ClearWishStateUseCase extends UseCase {
    void invoke();
}

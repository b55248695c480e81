/*
 * Contract for a side-effect-only action that takes no arguments and returns nothing.
 */
package com.telvilia.mobile.domain.search.domain.contract.upperfunnel;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface ShowAllAvailableUpperFunnelItemsUseCase extends UseCase {
    void invoke();
}

/*
 * Declares a no-argument use case with no result that toggles the recent keyword collapse state.
 */
package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface ToggleRecentKeywordCollapseStateUseCase extends UseCase {
    void invoke();
}

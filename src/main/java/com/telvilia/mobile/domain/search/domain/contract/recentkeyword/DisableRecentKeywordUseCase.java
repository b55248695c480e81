/*
 * Parameterless void contract, the same shape as EnableRecentKeywordUseCase.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface DisableRecentKeywordUseCase extends UseCase {
    void invoke();
}

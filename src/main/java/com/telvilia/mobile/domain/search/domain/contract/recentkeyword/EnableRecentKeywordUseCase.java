/*
 * Parameterless void contract, the same shape as DisableRecentKeywordUseCase.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface EnableRecentKeywordUseCase extends UseCase {
    void invoke();
}

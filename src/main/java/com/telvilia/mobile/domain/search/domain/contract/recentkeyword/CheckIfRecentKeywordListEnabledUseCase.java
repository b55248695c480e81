/*
 * Parameterless boolean query; the primitive return rules out null.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface CheckIfRecentKeywordListEnabledUseCase extends UseCase {
    boolean invoke();
}

/*
 * Parameterless query returning a primitive boolean, so it cannot report an unknown state.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface CheckIfExistsRecentKeywordsUseCase extends UseCase {
    boolean invoke();
}

/*
 * Declares a no-argument use case that reports whether the recent keyword list is collapsed.
 */
package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface IsRecentKeywordListCollapsedUseCase extends UseCase {
    boolean invoke();
}

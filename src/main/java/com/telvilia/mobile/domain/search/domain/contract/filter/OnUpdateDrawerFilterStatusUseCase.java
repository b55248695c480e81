/*
 * Declares a void contract that receives whether the drawer is open and whether filtering is
 * active.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface OnUpdateDrawerFilterStatusUseCase extends UseCase {
    void invoke(boolean isDrawerOpened, boolean isFiltered);
}

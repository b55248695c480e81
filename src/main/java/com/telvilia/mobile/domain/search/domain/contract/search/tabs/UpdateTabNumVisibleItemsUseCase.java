/*
 * Use case contract taking a position pos and a numVisibleItems count, both primitive ints.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface UpdateTabNumVisibleItemsUseCase extends UseCase {
    void invoke(int pos, int numVisibleItems);
}

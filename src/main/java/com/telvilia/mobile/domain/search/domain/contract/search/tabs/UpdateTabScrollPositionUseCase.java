/*
 * Use case contract taking a position pos and a scrollPos, both primitive ints.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface UpdateTabScrollPositionUseCase extends UseCase {
    void invoke(int pos, int scrollPos);
}

/*
 * Use case contract that receives the selected tab as an int position, not as a name.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface UpdateSelectedTabsUseCase extends UseCase {
    void invoke(int selectedPos);
}

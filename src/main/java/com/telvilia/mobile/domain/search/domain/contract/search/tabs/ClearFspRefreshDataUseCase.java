/*
 * Parameterless use case contract with no result; it acts only through side effects.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface ClearFspRefreshDataUseCase extends UseCase {
    void invoke();
}

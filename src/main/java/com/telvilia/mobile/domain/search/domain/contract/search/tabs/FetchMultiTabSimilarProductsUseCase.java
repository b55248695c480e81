/*
 * Parameterless use case contract returning nothing, so any results must reach callers another
 * way.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface FetchMultiTabSimilarProductsUseCase extends UseCase {
    void invoke();
}

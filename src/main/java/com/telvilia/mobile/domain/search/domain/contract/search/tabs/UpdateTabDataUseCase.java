/*
 * Use case contract that accepts a whole non-null list of search tabs at once and returns nothing.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.common.dto.product.SearchTabVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UpdateTabDataUseCase extends UseCase {
    void invoke(@NotNull List<SearchTabVO> tabs);
}

/*
 * Declares a use case that checks autocomplete items against recent keywords with their categories
 * and returns a list of autocomplete items.
 */
package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RemoveDuplicateAutoCompleteUseCase extends UseCase {
    /**
     * Both inputs use wildcards, so lists of any subtype are accepted, while the result is typed
     * as a list of the base AutoCompleteVO.
     */
    @NotNull
    List<AutoCompleteVO> invoke(
            @NotNull List<? extends AutoCompleteVO> autoCompletes,
            @NotNull List<? extends RecentKeywordWithCategoryVO> recentKeywords
    );
}

/*
 * Declares a use case that turns a pair of grouped autocomplete items and the autocomplete
 * response into a new pair of the same shape.
 */
package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteResponseVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface WrapRecentKeywordWithAttributeStyleUseCase extends UseCase {
    /**
     * The input uses nested wildcards so that lists of subtypes are accepted, while the output is
     * declared with exact types.
     */
    @NotNull
    Pair<List<Pair<AutoComplete.Type, List<AutoCompleteVO>>>, AutoCompleteResponseVO> invoke(
            @NotNull Pair<? extends List<? extends Pair<? extends AutoComplete.Type, ? extends List<? extends AutoCompleteVO>>>, AutoCompleteResponseVO> autoCompleteInput
    );
}

/*
 * Declares a use case that returns an autocomplete list built from an input list and the recent
 * keyword collapse flag; the input list and the result are non-null.
 */
package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

public interface UpdateAutoCompleteWithRecentKeywordsUseCase extends UseCase {
    @NonNull
    List<AutoCompleteVO> invoke(
            @NonNull List<AutoCompleteVO> autoCompletes,
            boolean isRecentKeywordListCollapsed
    );
}

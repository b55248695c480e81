package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

/**
 * UseCase for grouping auto-completes by type.
 */
public interface GroupAutoCompleteByTypeUseCase extends UseCase {
    /**
     * Group auto-completes by their type.
     *
     * @param autoCompletes Raw auto-complete items
     * @param currentSearchWord Current search word for context
     * @param usedAttributes Set of already used attributes
     * @return List of grouped auto-complete pairs
     */
    @NonNull
    List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> invoke(
            @NonNull List<AutoCompleteVO> autoCompletes,
            @NonNull String currentSearchWord,
            @NonNull HashSet<String> usedAttributes
    );
}

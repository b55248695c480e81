/*
 * Records in the autocomplete repository how many suggestion items come before the first
 * keyword-typed section. It counts each leading section whose type is null or not a keyword type.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.UpdateAutoCompleteWordStartIndexUseCase;

import java.util.List;

import kotlin.Pair;

public class UpdateAutoCompleteWordStartIndexUseCaseImpl implements UpdateAutoCompleteWordStartIndexUseCase {
    private final AutoCompleteRepository repository;

    public UpdateAutoCompleteWordStartIndexUseCaseImpl(AutoCompleteRepository repository) {
        this.repository = repository;
    }

    @Override
    public void invoke(List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> sections) {
        int nonKeywordItemCount = 0;

        // Example: sections of 3 non-keyword items, then 1 null-typed item, then 5 keyword items
        // store 4. Sections after the break are ignored, and an empty list stores 0.
        for (Pair<AutoComplete.Type, List<AutoCompleteVO>> section : sections) {
            if (section.getFirst() == null || !section.getFirst().isKeywordType()) {
                nonKeywordItemCount += section.getSecond().size();
            } else {
                break;
            }
        }

        repository.setAutoCompletedKeywordIndex(nonKeywordItemCount);
    }
}

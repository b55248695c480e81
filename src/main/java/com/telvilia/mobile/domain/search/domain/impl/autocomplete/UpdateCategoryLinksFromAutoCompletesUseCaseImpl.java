/*
 * Collects every EGIFT_LINK item from the grouped autocomplete sections into the repository's
 * category link list. It also stores the total item count of all other sections as the category
 * links start index.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.UpdateCategoryLinksFromAutoCompletesUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class UpdateCategoryLinksFromAutoCompletesUseCaseImpl implements UpdateCategoryLinksFromAutoCompletesUseCase {
    private final AutoCompleteRepository repository;

    public UpdateCategoryLinksFromAutoCompletesUseCaseImpl(AutoCompleteRepository repository) {
        this.repository = repository;
    }

    @Override
    public void invoke(List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> sections) {
        List<AutoCompleteVO> categoryLinks = new ArrayList<>();
        int categoryLinksStartIndex = 0;

        // Unlike the word start index, this scan never stops early, so sections after the links
        // also add to the count: [2 other, 3 EGIFT_LINK, 4 other] stores 3 links and an index of
        // 6.
        for (Pair<AutoComplete.Type, List<AutoCompleteVO>> section : sections) {
            if (section.getFirst() == AutoComplete.Type.EGIFT_LINK) {
                List<AutoCompleteVO> secondItems = section.getSecond();
                categoryLinks.addAll(secondItems);
            } else {
                categoryLinksStartIndex += section.getSecond().size();
            }
        }

        repository.setCategoryLinks(categoryLinks);
        repository.setAutoCategoryLinksKeywordStartIndex(categoryLinksStartIndex);
    }
}

/*
 * Builds the pre-selected filter for a category box, using the box title. invoke either starts a
 * new IN_CATEGORY filter or takes the search's first pre-selected filter. In a second step it
 * makes sure that filter carries a SearchOption titled with the given title, so both branches
 * return the same shape.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromBoxTitleUseCase;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CreatePreSelectedFilterFromBoxTitleUseCaseImpl implements CreatePreSelectedFilterFromBoxTitleUseCase {
    @Override
    public PreSelectedFilter invoke(final Search search, final String title,
                                    final Filter currentOutFilter) {
        final PreSelectedFilter preSelectedFilter;
        final SearchOption.BeforeSearchType type = SearchOption.BeforeSearchType.CATEGORYBOX;

        // A null search takes the same path as a search with no first pre-selected filter. In the
        // else branch, the object the search returns is updated through its setters and then
        // returned.
        if (search == null || search.getFirstPreSelectedFilter() == null) {
            String categoryId;
            // 카테고리 id 가 있을 경우 해당 카테고리 사용
            if (currentOutFilter != null && StringUtil.isNotEmpty(currentOutFilter.getValue())) {
                categoryId = currentOutFilter.getValue();
            } else {
                // Example: an out filter with value "1001" and title "Shoes" builds the filter
                // from ("1001", "Shoes"). With no out filter it builds from ("Shoes", "Shoes"). A
                // null title with no out filter leaves categoryId null.
                categoryId = title;
            }
            preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
            preSelectedFilter.setNewFilter(FilterUtils.createFilterByValue(categoryId, title));
        } else {
            preSelectedFilter = search.getFirstPreSelectedFilter();
        }

        // The CATEGORYBOX type is set only when a new option is created; an existing option keeps
        // its type and only has its title replaced.
        if (preSelectedFilter.getSearchOption() == null) {
            final SearchOption searchOption = new SearchOption();
            searchOption.setType(type);
            searchOption.setTitle(title);

            preSelectedFilter.setSearchOption(searchOption);
        } else {
            preSelectedFilter.getSearchOption().setTitle(title);
            // 실제 카테고리 이름이 있을경우 아이콘 제거
            if (title != null && !title.isBlank()) {
                preSelectedFilter.getSearchOption().setIcon(null);
            }
        }

        return preSelectedFilter;
    }
}

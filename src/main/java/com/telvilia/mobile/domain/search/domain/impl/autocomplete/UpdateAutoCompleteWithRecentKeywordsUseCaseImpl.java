/*
 * Adds or removes the single recent-keyword placeholder entry in an autocomplete suggestion list.
 * When recent keywords are off, invoke filters out every RECENT_KEYWORD item. When they are on and
 * one already exists, the list is returned as is. Otherwise a new placeholder is inserted right
 * after any run of leading EGIFT_LINK items. Any list that changes is returned as a new ArrayList,
 * leaving the input unmodified.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.UpdateAutoCompleteWithRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.dto.AutoCompleteRecentKeywordVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class UpdateAutoCompleteWithRecentKeywordsUseCaseImpl implements UpdateAutoCompleteWithRecentKeywordsUseCase {
    @Override
    public List<AutoCompleteVO> invoke(List<AutoCompleteVO> suggestions, boolean shouldIncludeRecentKeywords) {
        // The unchanged case returns the caller's own list object rather than a copy, so callers
        // cannot assume the result is always a fresh list.
        return !shouldIncludeRecentKeywords ? removeRecentKeywordItems(suggestions) : (containsType(suggestions, AutoComplete.Type.RECENT_KEYWORD) ? suggestions : insertRecentKeywordItem(suggestions));
    }

    private List<AutoCompleteVO> insertRecentKeywordItem(List<AutoCompleteVO> suggestions) {
        List<AutoCompleteVO> updatedSuggestions = new ArrayList<>(suggestions);
        AutoCompleteRecentKeywordVO recentKeywordItem = new AutoCompleteRecentKeywordVO(AutoComplete.Type.RECENT_KEYWORD);
        // Example: [EGIFT_LINK, EGIFT_LINK, other] gives 2, which produces [EGIFT_LINK,
        // EGIFT_LINK, RECENT_KEYWORD, other]. An empty list gives 0 and a result with one item.
        int insertPosition = countLeadingEgiftLinks(suggestions);
        updatedSuggestions.add(insertPosition, recentKeywordItem);
        return updatedSuggestions;
    }

    private List<AutoCompleteVO> removeRecentKeywordItems(List<AutoCompleteVO> suggestions) {
        List<AutoCompleteVO> filteredSuggestions = new ArrayList<>();
        for (AutoCompleteVO item : suggestions) {
            if (AutoComplete.Type.RECENT_KEYWORD != item.getType()) {
                filteredSuggestions.add(item);
            }
        }
        return filteredSuggestions;
    }

    private boolean containsType(List<AutoCompleteVO> suggestions, AutoComplete.Type targetType) {
        for (AutoCompleteVO item : suggestions) {
            if (item.getType() == targetType) {
                return true;
            }
        }
        return false;
    }

    private int countLeadingEgiftLinks(List<AutoCompleteVO> suggestions) {
        if (CollectionUtil.isEmpty(suggestions)) {
            return 0;
        }
        if (lacksEgiftLink(suggestions)) {
            return 0;
        }

        int count = 0;
        // Only the prefix is counted: for [other, EGIFT_LINK] the loop stops at once and returns
        // 0, so the placeholder goes first.
        for (AutoCompleteVO item : suggestions) {
            if (!isEgiftLink(item)) {
                break;
            }
            count++;
        }
        return count;
    }

    private boolean isEgiftLink(AutoCompleteVO item) {
        return item.getType() == AutoComplete.Type.EGIFT_LINK;
    }

    private boolean lacksEgiftLink(List<AutoCompleteVO> suggestions) {
        return !containsType(suggestions, AutoComplete.Type.EGIFT_LINK);
    }
}

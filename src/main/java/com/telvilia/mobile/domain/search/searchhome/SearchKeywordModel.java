/*
 * Keeps the recent search keywords in memory, newest first, and writes the whole list back to the
 * SearchDataStore after every change. The list is loaded once at construction. addRecentSearch
 * builds an entry from a Search and its first pre-selected filter, removes an earlier matching
 * entry, puts the new one at the front and trims the list to 20. findRecentKeywords filters the
 * list by substring and fills categoryKeywords, which getCategoryKeywords returns afterwards. The
 * shared-preference flag read by isRecentKeywordEnabled gates addRecentSearch and both getters:
 * when it is off, nothing is added and the getters return null.
 */
package com.telvilia.mobile.domain.search.searchhome;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.domain.search.SearchSharedPref;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.common.module.SearchDataStore;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SearchKeywordModel {
    /**
     * Trimmed keywords of matches with no category title, rebuilt by each findRecentKeywords call
     * that sees a non-empty list; null until the first such call.
     */
    private Set<String> categoryKeywords;
    private final SearchDataStore dataStore;
    /**
     * May be null if the store returns null, in which case addRecentSearch creates it. This same
     * instance is passed back to the store on every write.
     */
    private List<RecentKeywordWithCategoryVO> recentKeywords;

    public SearchKeywordModel(@NonNull SearchDataStore searchDataStore) {
        dataStore = searchDataStore;
        // After this load, all reads and changes go through this in-memory list.
        loadRecentKeywords();
    }

    /**
     * Filtered match: keyword, filter value, category title and value type must all be equal, but
     * an empty campaignId matches any stored campaign id. For example, "shoes" with an empty
     * campaignId matches a stored "shoes" entry with the same filter whatever its campaign.
     * keyword must be non-null.
     */
    private boolean matchesRecentKeyword(String keyword, String filterValue, String categoryTitle, String valueType, String campaignId, RecentKeywordWithCategoryVO recentKeywordWithCategoryVO) {
        return keyword.equals(recentKeywordWithCategoryVO.getKeyword()) && StringUtil.isEqual(filterValue, recentKeywordWithCategoryVO.getFilterValue()) && StringUtil.isEqual(categoryTitle, recentKeywordWithCategoryVO.getCategoryTitle()) && StringUtil.isEqual(valueType, recentKeywordWithCategoryVO.getValueType()) && (StringUtil.isEmpty(campaignId) || StringUtil.isEqual(campaignId, recentKeywordWithCategoryVO.getCampaignId()));
    }

    /**
     * Writes to the store only when the list had entries, so clearing an empty or null list leaves
     * the store untouched.
     */
    private void clearRecentKeywordList() {
        if (CollectionUtil.isNotEmpty(recentKeywords)) {
            recentKeywords.clear();
            dataStore.setRecentKeywords(recentKeywords);
        }
    }

    private void loadRecentKeywords() {
        recentKeywords = dataStore.getRecentKeywords();
    }

    /**
     * Plain match: same keyword, and filter value, category title and campaign id empty on both
     * sides; value type is not compared.
     */
    private boolean matchesPlainKeyword(String keyword, String filterValue, String categoryTitle, String campaignId, RecentKeywordWithCategoryVO recentKeywordWithCategoryVO) {
        return keyword.equals(recentKeywordWithCategoryVO.getKeyword()) && StringUtil.isEmpty(filterValue) && StringUtil.isEmpty(recentKeywordWithCategoryVO.getFilterValue()) && StringUtil.isEmpty(categoryTitle) && StringUtil.isEmpty(recentKeywordWithCategoryVO.getCategoryTitle()) && StringUtil.isEmpty(campaignId) && StringUtil.isEmpty(recentKeywordWithCategoryVO.getCampaignId());
    }

    public void addRecentSearch(Search search) {
        String filterValue;
        String categoryTitle;
        String categoryId;
        String valueType;
        String campaignId;
        SearchOption.BeforeSearchType searchType;
        String searchColor;
        // Does nothing for a null search, an empty keyword or when saving is turned off.
        if (search != null && !StringUtil.isEmpty(search.getKeyword()) && isRecentKeywordEnabled()) {
            String keyword = search.getKeyword();
            PreSelectedFilter firstPreSelectedFilter = search.getFirstPreSelectedFilter();
            if (recentKeywords == null) {
                recentKeywords = new ArrayList<>();
            }
            // Filter details are kept only for non-redirect searches whose first filter is
            // selected and whose selected value has a non-null value and title; otherwise the
            // entry is stored as a plain keyword.
            if (!search.isRedirectKeywordType() && firstPreSelectedFilter != null && firstPreSelectedFilter.isSelected() && firstPreSelectedFilter.getSelectedValue() != null && firstPreSelectedFilter.getSelectedValue().getValue() != null && firstPreSelectedFilter.getSelectedValue().getTitle() != null) {
                filterValue = firstPreSelectedFilter.getSelectedValue().getValue();
                categoryTitle = firstPreSelectedFilter.getSelectedValue().getTitle();
                categoryId = firstPreSelectedFilter.getCategoryId();
                valueType = firstPreSelectedFilter.getValueType();
                campaignId = firstPreSelectedFilter.getSelectedValue().getCampaignId();
                SearchOption searchOption = firstPreSelectedFilter.getSearchOption();
                // Type and color are taken only when the option has a type, so a color without a
                // type is dropped.
                if (searchOption != null && searchOption.getType() != null) {
                    searchType = searchOption.getType() != null ? searchOption.getType() : null;
                    searchColor = searchOption.getColor() != null ? searchOption.getColor() : null;
                } else {
                    searchType = null;
                    searchColor = null;
                }
            } else {
                filterValue = null;
                categoryId = null;
                valueType = null;
                campaignId = null;
                searchType = null;
                searchColor = null;
                categoryTitle = null;
            }
            // Removing first means searching again moves the entry to the front instead of adding
            // a duplicate.
            removeDuplicateRecentKeyword(keyword, filterValue, categoryTitle, valueType, campaignId);
            // Stores only a two-digit month and day joined by a dot, in the default locale, with
            // no year.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd", Locale.getDefault());
            RecentKeywordWithCategoryVO recentKeywordWithCategoryVO = new RecentKeywordWithCategoryVO(keyword, simpleDateFormat.format(new Date()));
            recentKeywordWithCategoryVO.setType(search.getAutoCompleteType());
            // Both values are non-null only when the filter branch above ran, so plain searches
            // carry no filter fields.
            if (filterValue != null && categoryTitle != null) {
                recentKeywordWithCategoryVO.setFilterValue(filterValue);
                recentKeywordWithCategoryVO.setCategoryTitle(categoryTitle);
                recentKeywordWithCategoryVO.setCategoryId(categoryId);
                recentKeywordWithCategoryVO.setValueType(valueType);
                recentKeywordWithCategoryVO.setCampaignId(campaignId);
                recentKeywordWithCategoryVO.setSearchType(searchType);
                recentKeywordWithCategoryVO.setSearchColor(searchColor);
            }
            // Attached even when the filter fields were left unset, so it may be a null or
            // unselected filter.
            recentKeywordWithCategoryVO.setPreSelectedFilter(firstPreSelectedFilter);
            recentKeywords.add(0, recentKeywordWithCategoryVO);
            // keep at most 20 recent keywords
            if (CollectionUtil.size(recentKeywords) > 20) {
                // After the 21st insertion, index 20 holds the oldest entry. removeRecentKeywordAt
                // already writes the list, and the write below saves it again.
                removeRecentKeywordAt(20);
            }
            dataStore.setRecentKeywords(recentKeywords);
        }
    }

    /**
     * An index at or past the list size changes nothing.
     */
    public void removeRecentKeywordAt(int index) {
        if (index < CollectionUtil.size(recentKeywords)) {
            recentKeywords.remove(index);
            dataStore.setRecentKeywords(recentKeywords);
        }
    }

    /**
     * Removes at most one entry: the first one in list order (that is, the newest) that matches
     * under either the plain or the filtered rule. The removal is saved through
     * removeRecentKeywordAt.
     */
    public void removeDuplicateRecentKeyword(String keyword, String filterValue, String categoryTitle, String valueType, String campaignId) {
        if (StringUtil.isEmpty(keyword) && CollectionUtil.isEmpty(recentKeywords)) {
            return;
        }
        for (int i = 0; i < recentKeywords.size(); i++) {
            if (recentKeywords.get(i) instanceof RecentKeywordWithCategoryVO) {
                RecentKeywordWithCategoryVO recentKeywordWithCategoryVO = recentKeywords.get(i);
                if (matchesPlainKeyword(keyword, filterValue, categoryTitle, campaignId, recentKeywordWithCategoryVO) || matchesRecentKeyword(keyword, filterValue, categoryTitle, valueType, campaignId, recentKeywordWithCategoryVO)) {
                    removeRecentKeywordAt(i);
                    return;
                }
            }
        }
    }

    /**
     * Returns up to two entries, newest first, whose keyword contains typingKeyword as a
     * case-sensitive substring. Each returned entry is the stored object itself, tagged with the
     * typed text. Returns an empty list when saving is off or there are no entries.
     */
    public List<RecentKeywordWithCategoryVO> findRecentKeywords(String typingKeyword) {
        List<RecentKeywordWithCategoryVO> arrayList = new ArrayList<>();
        List<RecentKeywordWithCategoryVO> recentKeywords = getRecentKeywords();
        if (CollectionUtil.isEmpty(recentKeywords)) {
            return arrayList;
        }
        // Reset before each scan, so it holds only keywords from entries scanned in this call.
        this.categoryKeywords = new HashSet<>();
        for (int i = 0; i < recentKeywords.size(); i++) {
            RecentKeywordWithCategoryVO recentKeywordWithCategoryVO;
            if (recentKeywords.get(i) instanceof RecentKeywordWithCategoryVO) {
                recentKeywordWithCategoryVO = recentKeywords.get(i);
                if (StringUtil.isNotEmpty(recentKeywordWithCategoryVO.getKeyword()) && recentKeywordWithCategoryVO.getKeyword().contains(typingKeyword)) {
                    recentKeywordWithCategoryVO.setUserTypingKeyword(typingKeyword);
                    arrayList.add(recentKeywordWithCategoryVO);
                    if (StringUtil.isEmpty(recentKeywordWithCategoryVO.getCategoryTitle())) {
                        this.categoryKeywords.add(recentKeywordWithCategoryVO.getKeyword().trim());
                    }
                }
                // at most two matches are returned
                if (arrayList.size() == 2) {
                    return arrayList;
                }
            }
        }
        return arrayList;
    }

    public List<RecentKeywordWithCategoryVO> getRecentKeywords() {
        // Returns null rather than an empty list when saving is off, so callers must check for
        // null.
        return isRecentKeywordEnabled() ? recentKeywords : null;
    }

    @Nullable
    public Set<String> getCategoryKeywords() {
        return isRecentKeywordEnabled() ? categoryKeywords : null;
    }

    public boolean isRecentKeywordEnabled() {
        return SearchSharedPref.isRecentKeywordSave();
    }

    public void clearRecentKeywords() {
        clearRecentKeywordList();
    }

    public void setRecentKeywordEnabled(boolean enabled) {
        // Changes only the flag. The in-memory list is not cleared, so turning saving back on
        // shows the earlier entries again.
        SearchSharedPref.setRecentKeywordSave(enabled);
    }
}

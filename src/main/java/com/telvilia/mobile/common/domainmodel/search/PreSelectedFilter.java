/*
 * Holds a filter that is applied before a search runs, filled either by plain setters or from a
 * category through setCategory. setCategory derives the search option, value type, legacy FilterVO
 * and newer Filter from the category. It may also switch off in-category search, and in that case
 * it builds neither filter object. The channel and the save-filter-info flag come from the
 * PreSelectedFilterType given to the constructor, and RLUX theming depends on the search option's
 * selected service and type.
 */
package com.telvilia.mobile.common.domainmodel.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.dto.category.CategoryGroupType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class PreSelectedFilter implements Serializable, ISearchThemeOnFilter {

    private static final long serialVersionUID = 4327053253822978364L;
    private SearchOption searchOption;
    private String valueType;
    private FilterVO filter;
    private Filter newFilter;

    private boolean isStub;

    private PreSelectedFilterType type;
    private boolean isKeep;
    private boolean isInCategorySearch;

    /**
     * 카테고리 필터 ID를 저장하기 위한 변수.
     */
    @Nullable
    private String categoryId;
    @Nullable
    private String categoryType;
    @Nullable
    private CategoryVO categoryVO;

    public PreSelectedFilter(PreSelectedFilterType type) {
        this.type = type;
        // Every type except ROCKET starts as an in-category search, and setCategory can later
        // clear this flag, but nothing sets it back to true.
        this.isInCategorySearch = type != PreSelectedFilterType.ROCKET;
    }

    @Nullable
    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public CategoryVO getCategoryVO() {
        return categoryVO;
    }

    public String getChannel() {
        return type.getChannel();
    }

    public FilterVO getFilter() {
        return filter;
    }

    public Filter getNewFilter() {
        return this.newFilter;
    }

    @Nullable
    public SearchOption getSearchOption() {
        return searchOption;
    }

    public String getValueType() {
        return valueType;
    }

    /**
     * True only when a search option is present and its type is SERVICE_TAG.
     */
    public boolean isFromSearchbarChip() {
        if (searchOption == null) {
            return false;
        }
        return searchOption.getType() == SearchOption.BeforeSearchType.SERVICE_TAG;
    }

    public boolean isGroupShopping() {
        if (searchOption == null || searchOption.getGroup() == null) {
            return false;
        }
        return "SHOPPING".equals(searchOption.getGroup());
    }

    public boolean isInCategorySearch() {
        return isInCategorySearch;
    }

    public boolean isKeep() {
        return this.isKeep;
    }

    @Override
    @Nullable
    public Boolean isRLUXTheme() {
        // Never yields null despite the annotation. Both checks must pass, so selected service
        // "RLUX" with type PLACEHOLDER gives false.
        return isRluxSelectedService() && isFromSearchbarChip();
    }

    private boolean isRluxSelectedService() {
        if (searchOption == null) {
            return false;
        }
        return "RLUX".equals(searchOption.getSelectedService());
    }

    public boolean isSaveFilterInfo() {
        return type.isSaveFilterInfo();
    }

    public boolean isStub() {
        return isStub;
    }

    /**
     * Accepts a fixed list of service category types plus any value that starts with "LS_" or
     * "RLUX". startsWith is case-sensitive, so "LS_X" passes and "ls_x" does not. The startsWith
     * calls dereference the argument, so it must not be null.
     */
    @VisibleForTesting
    public boolean isSupportInCategoryService(@NonNull String categoryType) {
        return StringUtil.isEqual("ROCKET_DELIVERY", categoryType)
                || StringUtil.isEqual("OVERSEA_DELIVERY", categoryType)
                || StringUtil.isEqual("ROCKET_FRESH", categoryType)
                || StringUtil.isEqual("SUBSCRIPTION_DELIVERY", categoryType)
                || StringUtil.isEqual("TOP_BRAND", categoryType)
                || StringUtil.isEqual("BUSINESS_MALL", categoryType)
                || StringUtil.isEqual("LIGHT_SPEED", categoryType)
                || categoryType.startsWith("LS_")
                || StringUtil.isEqual("RLUX", categoryType)
                || categoryType.startsWith("RLUX");
    }

    /**
     * isValidRocketFreshSearch reads the categoryType field rather than this argument. setCategory
     * assigns that field before calling here, so both refer to the same type there. A ROCKET_FRESH
     * type is supported only when the search option is absent or has type SERVICE_TAG.
     */
    private boolean isSupportInCategoryFreshService(@NonNull String categoryType) {
        return isSupportInCategoryService(categoryType) && isValidRocketFreshSearch();
    }

    /**
     * Requires the SHOPPING group and a non-empty id and name. It dereferences categoryVO, so
     * callers must pass a non-null value.
     */
    private boolean isValidShoppingCategory(CategoryVO categoryVO) {
        return StringUtil.isEqual(categoryVO.getGroup(), CategoryGroupType.SHOPPING.getName())
                && StringUtil.isNotEmpty(categoryVO.getId())
                && StringUtil.isNotEmpty(categoryVO.getName());
    }

    public boolean isValidFreshCategoryFilter() {
        return StringUtil.isEqual("ROCKET_FRESH", categoryType)
                && isInCategorySearch;
    }

    /**
     * Fails only when the category type is ROCKET_FRESH and a search option with a type other than
     * SERVICE_TAG is present. It passes with no search option or with any other category type.
     */
    public boolean isValidRocketFreshSearch() {
        if (StringUtil.isEqual("ROCKET_FRESH", categoryType)
                && searchOption != null && searchOption.getType() != SearchOption.BeforeSearchType.SERVICE_TAG) {
            return false;
        }
        return true;
    }

    /**
     * A null category is ignored and leaves all state unchanged.
     */
    public void setCategory(@Nullable final CategoryVO categoryVO) {
        if (categoryVO == null) {
            return;
        }

        this.categoryVO = categoryVO;
        this.searchOption = categoryVO.getSearchOption();
        this.categoryType = categoryVO.getType();

        // When the category carries no search option, one is built and titled with the category
        // name. A SERVICE-group category gets type PLACEHOLDER and its own type as the selected
        // service; any other category gets CATEGORYBOX.
        if (searchOption == null) {
            searchOption = new SearchOption();
            searchOption.setTitle(categoryVO.getName());

            if (StringUtil.isEqual(categoryVO.getGroup(), CategoryGroupType.SERVICE.getName())) {
                searchOption.setType(SearchOption.BeforeSearchType.PLACEHOLDER);
                searchOption.setSelectedService(categoryVO.getType());
            } else {
                searchOption.setType(SearchOption.BeforeSearchType.CATEGORYBOX);
            }
        }

        // In the SERVICE group, an empty selected service means filtering by category id. A
        // supported service type means filtering by the selected service. Otherwise in-category
        // search is turned off and the option type is reset to NONE. Outside that group, only
        // valid shopping or CAMPAIGN categories filter by id. Other categories keep the earlier
        // valueType and a null filterValue, yet still reach filter creation below.
        String filterValue = null;
        if (StringUtil.isEqual(categoryVO.getGroup(), CategoryGroupType.SERVICE.getName())) {
            if (!StringUtil.isNotEmpty(searchOption.getSelectedService())) {
                this.valueType = FilterValueType.CATEGORY.getValueType();
                filterValue = categoryVO.getId();
            } else if (categoryVO.getType() != null
                    && isSupportInCategoryFreshService(categoryVO.getType())) {
                this.valueType = FilterValueType.SERVICE.getValueType();
                filterValue = searchOption.getSelectedService();
            } else {
                isInCategorySearch = false;
                searchOption.setType(SearchOption.BeforeSearchType.NONE);
            }
        } else if (isValidShoppingCategory(categoryVO) || "CAMPAIGN".equals(categoryVO.getType())) {
            this.valueType = FilterValueType.CATEGORY.getValueType();
            filterValue = categoryVO.getId();
        }

        // Returns before any filter is built when in-category search is off, whether it was
        // cleared above or was already false for ROCKET. filter, newFilter and categoryId then
        // keep their earlier values.
        if (!isInCategorySearch) {
            return;
        }

        this.filter = FilterBaseUtil.createFilterItem(filterValue, null);
        this.newFilter = FilterBaseUtil.createFilter(filterValue, null);

        this.categoryId = categoryVO.getId();

        // The title prefers the search option's title and falls back to the section title. If both
        // are empty it stays null.
        String title = null;
        if (StringUtil.isNotEmpty(searchOption.getTitle())) {
            title = searchOption.getTitle();
        } else {
            if (categoryVO.getSection() != null && StringUtil.isNotEmpty(categoryVO.getSection().getTitle())) {
                title = categoryVO.getSection().getTitle();
            }
        }

        // Both filter objects get the same selected flag, campaign id and title. A non-empty
        // section campaign id wins, so section "C1" with category "C2" yields "C1".
        filter.setSelected(true);
        filter.setCampaignId(categoryVO.getSection() != null && StringUtil.isNotEmpty(categoryVO.getSection().getCampaignId())
                ? categoryVO.getSection().getCampaignId()
                : categoryVO.getCampaignId());
        filter.setName(title);

        newFilter.setSelected(true);
        newFilter.setCampaignId(categoryVO.getSection() != null && StringUtil.isNotEmpty(categoryVO.getSection().getCampaignId())
                ? categoryVO.getSection().getCampaignId()
                : categoryVO.getCampaignId());
        newFilter.setTitle(title);
    }

    public void setCategoryId(@Nullable String categoryId) {

        this.categoryId = categoryId;
    }

    public void setCategoryType(@NonNull String categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * A null filter is ignored. A given filter is marked selected on the same instance, so the
     * caller's object changes too.
     */
    public void setFilter(final FilterVO filter) {
        if (filter == null) {
            return;
        }
        this.filter = filter;
        this.filter.setSelected(true);
    }

    public void setKeep(boolean isKeep) {
        this.isKeep = isKeep;
    }

    /**
     * Same contract as setFilter, applied to the newer Filter type.
     */
    public void setNewFilter(final Filter newFilter) {
        if (newFilter == null) {
            return;
        }
        this.newFilter = newFilter;
        this.newFilter.setSelected(true);
    }

    public void setSearchOption(final SearchOption op) {
        this.searchOption = op;
    }

    public void setStub(final boolean isStub) {
        this.isStub = isStub;
    }

    public void setValueType(final String value) {
        this.valueType = value;
    }

    @Override
    public String toString() {
        // Shows only the value type, the type and the legacy filter's value, or null when no
        // legacy filter is set.
        return "valueType["+this.valueType+"] // type=["+this.type+"] filter=["+(this.filter !=null?this.filter.getValue():null);
    }
}

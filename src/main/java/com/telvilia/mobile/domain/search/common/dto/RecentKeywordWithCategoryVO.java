/*
 * Holds one recent-search entry: the keyword plus optional category, filter, campaign, display and
 * image data, with its autocomplete type kept by the AutoCompleteVO superclass. Instances come
 * from the long constructor or from Builder, whose build passes every field straight to that
 * constructor. The copy constructor of Builder lets a caller take an existing entry, change a few
 * fields and build a new one. Most fields are final, but viewType, recentKeywordImage and
 * recentKeywordImageType can be set after construction, so an entry can be tagged for display
 * without rebuilding it. The search type is stored as an enum name string and parsed back on read.
 */
package com.telvilia.mobile.domain.search.common.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.Objects;

public class RecentKeywordWithCategoryVO extends AutoCompleteVO implements Serializable, VO, Keyword {
    /**
     * Fixed so that serialized forms stay readable while the field layout stays compatible;
     * changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = -3937031862162887612L;

    @Nullable private final String keyword;
    @Nullable private final PreSelectedFilter preSelectedFilter;
    @Nullable private final String userTypingKeyword;
    @Nullable private final String filterValue;
    @Nullable private final String categoryTitle;
    @Nullable private final String categoryId;
    @Nullable private final String valueType;
    @Nullable private final String campaignId;
    /**
     * Kept as the name of a SearchOption.BeforeSearchType constant rather than the enum itself;
     * Builder.setSearchType writes it with name() and getSearchType parses it back.
     */
    @Nullable private final String searchType;
    @Nullable private final String searchColor;
    private final boolean enableRocketFreshSearch;
    @Nullable private final String subTitle;
    @Nullable private final String deeplink;
    @Nullable private final String subSourceType;
    private final boolean isAACFilter;
    /**
     * Not a constructor argument and not copied by Builder, so every new instance, including one
     * built from a copy, starts with null here until setViewType is called.
     */
    @Nullable private SearchHomeRecentKeywordType viewType;
    /**
     * This field and recentKeywordImageType reach Builder only through its copy constructor, since
     * Builder has no setters for them, so an entry built from an empty Builder has both null.
     */
    @Nullable private String recentKeywordImage;
    @Nullable private String recentKeywordImageType;

    public RecentKeywordWithCategoryVO(@Nullable String keyword,
                                       @Nullable AutoComplete.Type type,
                                       @Nullable PreSelectedFilter preSelectedFilter,
                                       @Nullable String userTypingKeyword,
                                       @Nullable String filterValue,
                                       @Nullable String valueType,
                                       @Nullable String categoryTitle,
                                       @Nullable String categoryId,
                                       @Nullable String campaignId,
                                       @Nullable String searchType,
                                       @Nullable String searchColor,
                                       boolean enableRocketFreshSearch,
                                       @Nullable String subTitle,
                                       @Nullable String deeplink,
                                       @Nullable String subSourceType,
                                       boolean isAACFilter,
                                       @Nullable String recentKeywordImage,
                                       @Nullable String recentKeywordImageType) {
        // The autocomplete type lives in the superclass; the copy constructor of Builder reads it
        // back through getType.
        super(type);
        this.keyword = keyword;
        this.preSelectedFilter = preSelectedFilter;
        this.userTypingKeyword = userTypingKeyword;
        this.filterValue = filterValue;
        this.categoryTitle = categoryTitle;
        this.categoryId = categoryId;
        this.valueType = valueType;
        this.campaignId = campaignId;
        this.searchType = searchType;
        this.searchColor = searchColor;
        this.enableRocketFreshSearch = enableRocketFreshSearch;
        this.subTitle = subTitle;
        this.deeplink = deeplink;
        this.subSourceType = subSourceType;
        this.isAACFilter = isAACFilter;
        this.recentKeywordImage = recentKeywordImage;
        this.recentKeywordImageType = recentKeywordImageType;
    }

    @Override
    @Nullable
    public String getKeyword() {
        return keyword;
    }

    @Nullable
    public String getUserTypingKeyword() {
        return userTypingKeyword;
    }

    @Nullable
    public String getFilterValue() {
        return filterValue;
    }

    @Nullable
    public String getCategoryTitle() {
        return categoryTitle;
    }

    @Nullable
    public String getCategoryId() {
        return categoryId;
    }

    @Nullable
    public String getCategoryType() {
        // Without a preselected filter the result is an empty string rather than null; otherwise
        // the filter's own category type is returned as is.
        if (this.preSelectedFilter != null) {
            return preSelectedFilter.getCategoryType();
        }
        return "";
    }

    @Nullable
    public SearchHomeRecentKeywordType getViewType() {
        return viewType;
    }

    @Nullable
    public SearchOption.BeforeSearchType getSearchType() {
        // valueOf throws for a null name or an unknown one such as "FOO", and both are caught, so
        // a missing or unrecognised stored name yields null instead of an exception.
        try {
            return SearchOption.BeforeSearchType.valueOf(searchType);
        } catch (Exception e) {
            return null;
        }

    }

    @Nullable
    public String getValueType() {
        return valueType;
    }

    @Nullable
    public PreSelectedFilter getPreSelectedFilter() {
        return this.preSelectedFilter;
    }

    @Nullable
    public CategoryVO getCategoryVO() {
        // Null when no preselected filter is set; otherwise the filter supplies the category.
        return this.preSelectedFilter != null ? preSelectedFilter.getCategoryVO() : null;
    }

    @Nullable
    public String getCampaignId() {
        return campaignId;
    }

    @Nullable
    public String getSearchColor() {
        return searchColor;
    }

    @Nullable
    public String getSubTitle() {
        return subTitle;
    }

    @Nullable
    public String getDeeplink() {
        return deeplink;
    }

    @Nullable
    public String getSubSourceType() {
        return subSourceType;
    }

    @Nullable
    public String getRecentKeywordImage() {
        return recentKeywordImage;
    }

    @Nullable
    public String getRecentKeywordImageType() {
        return recentKeywordImageType;
    }

    public boolean isValidFreshCategoryFilter() {
        // False without a preselected filter; otherwise the filter decides.
        return preSelectedFilter != null && preSelectedFilter.isValidFreshCategoryFilter();
    }

    public boolean isEnableRocketFreshSearch() {
        return enableRocketFreshSearch;
    }

    public boolean isAACFilter() {
        return isAACFilter;
    }

    /**
     * Two entries are equal when keyword, filterValue, categoryTitle, categoryId, campaignId and
     * subTitle all match, with null matching null; the type, filter, typing text, value type,
     * search type and colour, flags, view type and images are not compared, so entries differing
     * only in those count as the same.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (o == null) {
            return false;
        }

        if (this == o) {
            return true;
        }

        // instanceof also accepts subclasses and rejects every other kind of AutoCompleteVO.
        if (!(o instanceof RecentKeywordWithCategoryVO)) {
            return false;
        }

        RecentKeywordWithCategoryVO that = (RecentKeywordWithCategoryVO) o;
        return Objects.equals(keyword, that.keyword) &&
                Objects.equals(filterValue, that.filterValue) &&
                Objects.equals(categoryTitle, that.categoryTitle) &&
                Objects.equals(categoryId, that.categoryId) &&
                Objects.equals(campaignId, that.campaignId) &&
                Objects.equals(subTitle, that.subTitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyword, filterValue, categoryTitle, categoryId, campaignId, deeplink, subTitle, subSourceType);
    }
    /**
     * Sets how the entry is drawn; this must be applied again on any instance rebuilt through
     * Builder, which drops it.
     */
    public void setViewType(@Nullable SearchHomeRecentKeywordType viewType) {
        this.viewType = viewType;
    }

    /**
     * The object itself is modified, so the new value is seen by every holder of this reference.
     */
    public void setRecentKeywordImage(@Nullable String recentKeywordImage) {
        this.recentKeywordImage = recentKeywordImage;
    }

    public void setRecentKeywordImageType(@Nullable String recentKeywordImageType) {
        this.recentKeywordImageType = recentKeywordImageType;
    }

    /**
     * Collects fields in any order and creates entries with build; each setter returns the same
     * Builder for chaining, and each build call creates a new instance from the values held at
     * that moment.
     */
    public static class Builder {

        @Nullable private String keyword;
        @Nullable private AutoComplete.Type type;
        @Nullable private PreSelectedFilter preSelectedFilter;
        @Nullable private String userTypingKeyword;
        @Nullable private String filterValue;
        @Nullable private String valueType;
        @Nullable private String categoryTitle;
        @Nullable private String categoryId;
        @Nullable private String campaignId;
        @Nullable private String searchType;
        @Nullable private String searchColor;
        private boolean enableRocketFreshSearch;
        @Nullable private String subTitle;
        @Nullable private String deeplink;
        @Nullable private String subSourceType;
        private boolean isAACFilter;
        @Nullable private String recentKeywordImage;
        @Nullable private String recentKeywordImageType;

        /**
         * Starts with every reference field null and both flags false.
         */
        public Builder() {
        }

        /**
         * Copies every constructor field of the given entry, reading its private fields directly
         * because Builder is nested in the class; viewType is not copied, and a null argument
         * throws NullPointerException at the first field read.
         */
        public Builder(RecentKeywordWithCategoryVO recentKeywordWithCategoryVO) {
            keyword = recentKeywordWithCategoryVO.keyword;
            type = recentKeywordWithCategoryVO.getType();
            preSelectedFilter = recentKeywordWithCategoryVO.preSelectedFilter;
            userTypingKeyword = recentKeywordWithCategoryVO.userTypingKeyword;
            filterValue = recentKeywordWithCategoryVO.filterValue;
            valueType = recentKeywordWithCategoryVO.valueType;
            categoryTitle = recentKeywordWithCategoryVO.categoryTitle;
            categoryId = recentKeywordWithCategoryVO.categoryId;
            campaignId = recentKeywordWithCategoryVO.campaignId;
            searchType = recentKeywordWithCategoryVO.searchType;
            searchColor = recentKeywordWithCategoryVO.searchColor;
            enableRocketFreshSearch = recentKeywordWithCategoryVO.enableRocketFreshSearch;
            subTitle = recentKeywordWithCategoryVO.subTitle;
            deeplink = recentKeywordWithCategoryVO.deeplink;
            subSourceType = recentKeywordWithCategoryVO.subSourceType;
            isAACFilter = recentKeywordWithCategoryVO.isAACFilter;
            recentKeywordImage = recentKeywordWithCategoryVO.recentKeywordImage;
            recentKeywordImageType = recentKeywordWithCategoryVO.recentKeywordImageType;
        }

        public Builder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder setType(AutoComplete.Type type) {
            this.type = type;
            return this;
        }

        public Builder setPreSelectedFilter(PreSelectedFilter preSelectedFilter) {
            this.preSelectedFilter = preSelectedFilter;
            return this;
        }

        public Builder setUserTypingKeyword(String userTypingKeyword) {
            this.userTypingKeyword = userTypingKeyword;
            return this;
        }

        public Builder setFilterValue(String filterValue) {
            this.filterValue = filterValue;
            return this;
        }

        public Builder setValueType(String valueType) {
            this.valueType = valueType;
            return this;
        }

        public Builder setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        /**
         * A null enum stores null, which getSearchType turns back into null; otherwise the
         * constant's name is stored, so the value round-trips through the string field.
         */
        public Builder setSearchType(SearchOption.BeforeSearchType beforeSearchType) {
            this.searchType = (beforeSearchType != null) ? beforeSearchType.name() : null;
            return this;
        }

        public Builder setSearchColor(String searchColor) {
            this.searchColor = searchColor;
            return this;
        }

        public Builder setEnableRocketFreshSearch(boolean enableRocketFreshSearch) {
            this.enableRocketFreshSearch = enableRocketFreshSearch;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setDeeplink(String deeplink) {
            this.deeplink = deeplink;
            return this;
        }

        public Builder setSubSourceType(String subSourceType) {
            this.subSourceType = subSourceType;
            return this;
        }

        public Builder setAACFilter(boolean AACFilter) {
            isAACFilter = AACFilter;
            return this;
        }

        /**
         * Arguments follow the constructor's order, where valueType comes before categoryTitle
         * unlike the field order; most are Strings, so a swapped pair would still compile and
         * silently mix values.
         */
        public RecentKeywordWithCategoryVO build() {
            return new RecentKeywordWithCategoryVO(keyword, type, preSelectedFilter, userTypingKeyword, filterValue,
                    valueType, categoryTitle, categoryId, campaignId, searchType, searchColor, enableRocketFreshSearch, subTitle, deeplink,
                    subSourceType, isAACFilter, recentKeywordImage, recentKeywordImageType);
        }
    }


}

/*
 * Holds one autocomplete keyword entry: name, id, keyword, category name, an optional gift link,
 * rank, two boolean flags, userTypingKeyword and a filter group, plus the type kept by the parent
 * class. No setters are declared, so values are fixed at construction, either through the full
 * constructor or through the nested Builder, whose build() passes its gathered values to that
 * constructor. equals and hashCode both cover all ten local fields, and equals also requires the
 * parent's equals to match.
 */
package com.telvilia.mobile.domain.search.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;

import java.util.Objects;

public class AutoCompleteKeywordVO extends AutoCompleteVO implements Keyword {
    @Nullable private String name;
    @Nullable private String id;
    @Nullable private String keyword;
    @Nullable private String categoryName;
    @Nullable private EGiftLinkVO egiftLink;
    @Nullable private Long rank;
    private boolean isSelectedCategory;
    @Nullable private String userTypingKeyword;
    @Nullable private FilterGroupVO filters;
    private boolean showTags;

    /**
     * Leaves every local field null or false; with no setters here, such an instance keeps only
     * its type.
     */
    public AutoCompleteKeywordVO(@Nullable AutoComplete.Type type) {
        super(type);
    }

    public AutoCompleteKeywordVO(@Nullable AutoComplete.Type type, @Nullable String name, @Nullable String id, @Nullable String keyword, @Nullable String categoryName, @Nullable EGiftLinkVO egiftLink, @Nullable Long rank, boolean isSelectedCategory, @Nullable String userTypingKeyword, @Nullable FilterGroupVO filters, boolean showTags) {
        super(type);
        this.name = name;
        this.id = id;
        this.keyword = keyword;
        this.categoryName = categoryName;
        this.egiftLink = egiftLink;
        this.rank = rank;
        this.isSelectedCategory = isSelectedCategory;
        this.userTypingKeyword = userTypingKeyword;
        this.filters = filters;
        this.showTags = showTags;
    }

    @Nullable
    public String getCategoryName() {
        return this.categoryName;
    }

    @Nullable
    public EGiftLinkVO getEgiftLink() {
        return this.egiftLink;
    }

    @Nullable
    public FilterGroupVO getFilters() {
        return this.filters;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public String getKeyword() {
        return this.keyword;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    @Nullable
    public Long getRank() {
        return this.rank;
    }

    @Nullable
    public String getUserTypingKeyword() {
        return this.userTypingKeyword;
    }

    /**
     * Hashes the same ten fields that equals compares, with the booleans boxed, so any two equal
     * instances get the same hash; the parent's state does not feed the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.id, this.keyword, this.categoryName, this.egiftLink, this.rank, Boolean.valueOf(this.isSelectedCategory), this.userTypingKeyword, this.filters, Boolean.valueOf(this.showTags));
    }

    public boolean isSelectedCategory() {
        return this.isSelectedCategory;
    }

    public boolean isShowTags() {
        return this.showTags;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints only name, id, type, keyword and categoryName under the label "AutoCompleteVO";
        // rank, flags, filters, gift link and userTypingKeyword are left out.
        return "AutoCompleteVO [name=" + this.name + ", id=" + this.id + ", type=" + getType() + ", keyword=" + this.keyword + ", categoryName=" + this.categoryName + "]";
    }

    /**
     * Checks null first, then identity, then instanceof, so subclass instances can compare equal;
     * after that, super.equals and every field must match, and Objects.equals treats two nulls as
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        boolean z = false;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoCompleteKeywordVO)) {
            return false;
        }
        AutoCompleteKeywordVO other = (AutoCompleteKeywordVO) obj;
        if (super.equals(other) && Objects.equals(this.name, other.name) && Objects.equals(this.id, other.id) && Objects.equals(this.keyword, other.keyword) && Objects.equals(this.categoryName, other.categoryName) && Objects.equals(this.egiftLink, other.egiftLink) && Objects.equals(this.rank, other.rank) && Objects.equals(Boolean.valueOf(this.isSelectedCategory), Boolean.valueOf(other.isSelectedCategory)) && Objects.equals(this.userTypingKeyword, other.userTypingKeyword) && Objects.equals(this.filters, other.filters) && Objects.equals(Boolean.valueOf(this.showTags), Boolean.valueOf(other.showTags))) {
            z = true;
        }
        return z;
    }

    /**
     * Gathers values for the full constructor; any field left unset reaches it as null or false.
     */
    public static class Builder {
        private String categoryName;
        private EGiftLinkVO egiftLink;
        private FilterGroupVO filters;
        private String id;
        private String keyword;
        private String name;
        private Long rank;
        private boolean selectedCategory;
        private boolean showTags;
        private AutoComplete.Type type;
        private String userTypingKeyword;

        public AutoCompleteKeywordVO build() {
            return new AutoCompleteKeywordVO(this.type, this.name, this.id, this.keyword, this.categoryName, this.egiftLink, this.rank, this.selectedCategory, this.userTypingKeyword, this.filters, this.showTags);
        }

        /**
         * Copies references, not deep copies, so the new object shares filters and the gift link
         * with src; returns this so setters can follow, e.g. copyFrom(src).setRank(2L).build()
         * changes only the rank.
         */
        public Builder copyFrom(AutoCompleteKeywordVO src) {
            this.name = src.name;
            this.id = src.id;
            this.keyword = src.keyword;
            this.categoryName = src.categoryName;
            this.egiftLink = src.egiftLink;
            this.rank = src.rank;
            this.selectedCategory = src.isSelectedCategory;
            this.userTypingKeyword = src.userTypingKeyword;
            this.filters = src.filters;
            this.showTags = src.showTags;
            return this;
        }

        /**
         * Each setter returns this for chaining and may overwrite a value taken by copyFrom.
         */
        public Builder setRank(Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setShowTags(boolean showTags) {
            this.showTags = showTags;
            return this;
        }

        public Builder setUserTypingKeyword(String userTypingKeyword) {
            this.userTypingKeyword = userTypingKeyword;
            return this;
        }
    }
}

/*
 * Carries the parameters that open a brand shop screen: page type, category, section or section
 * list, sort type, search option and several string keys. Callers either set fields one at a time
 * through the public setters or fill a Builder and call build(). build() creates a new instance
 * and copies every builder field into it through those same setters. The Builder turns a null
 * codeId, componentId or type into an empty string and a null sort type into BEST, while the outer
 * setters store whatever they receive. The navigation-tab flag has no public setter and is written
 * during build() through applyNewNavigationTab.
 */
package com.telvilia.mobile.domain.brandshop.model.source;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;

import java.util.List;

public class BrandShopIntentData extends BaseIntentData {

    private String categoryId;
    /**
     * Starts as BRAND_SHOP from the constructor; setBrandShopPageType can replace it with any
     * value, including null.
     */
    private BrandShopPageType brandShopPageType;
    private SectionVO section;
    private List<SectionVO> sectionList;
    private String type;
    private String componentId;
    // 정렬타입
    private BrandSortType sortType;
    // 필터데이터
    private SearchOption searchOption;
    private String fallbackKeyword;
    private String codeId;

    private String sourceType;
    /**
     * Read through getNewNavigationTab and written only by the private setNewNavigationTab, which
     * outside code reaches through applyNewNavigationTab.
     */
    private boolean isNewNavigationTab;

    /**
     * Sets the default page type, so an instance created without the Builder still reports
     * BRAND_SHOP.
     */
    public BrandShopIntentData() {
        brandShopPageType = BrandShopPageType.BRAND_SHOP;
    }

    /**
     * Package-level route to the private flag setter. The Builder calls it as the last step of
     * build(), and other classes in the same package can call it as well.
     */
    static void applyNewNavigationTab(final BrandShopIntentData intentData, final boolean isNewNavigationTab) {
        intentData.setNewNavigationTab(isNewNavigationTab);
    }

    private void setNewNavigationTab(final boolean newNavigationTab) {
        isNewNavigationTab = newNavigationTab;
    }

    public BrandShopPageType getBrandShopPageType() {
        return brandShopPageType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCodeId() { return codeId; }

    public String getComponentId() {
        return componentId;
    }

    public String getFallbackKeyword() {
        return fallbackKeyword;
    }

    public boolean getNewNavigationTab() {
        return isNewNavigationTab;
    }

    public SearchOption getSearchOption() {
        return searchOption;
    }

    public SectionVO getSection() {
        return section;
    }

    public List<SectionVO> getSectionList() {
        return sectionList;
    }

    /**
     * Returns an empty string when no section is set instead of dereferencing null. Otherwise it
     * passes on the section's getRequestUri result unchanged.
     */
    public String getSectionRequestUri() {
        if (getSection() != null) {
            return getSection().getRequestUri();
        }

        return "";
    }

    public BrandSortType getSortType() {
        return sortType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getType() {
        return type;
    }

    public void setBrandShopPageType(BrandShopPageType brandShopPageType) {
        this.brandShopPageType = brandShopPageType;
    }

    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }

    public void setCodeId(String codeId) { this.codeId = codeId; }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setFallbackKeyword(String fallbackKeyword) {
        this.fallbackKeyword = fallbackKeyword;
    }

    public void setSearchOption(final SearchOption searchOption) {
        this.searchOption = searchOption;
    }

    public void setSection(SectionVO section) {
        this.section = section;
    }

    public void setSectionList(List<SectionVO> sectionList) {
        this.sectionList = sectionList;
    }

    public void setSortType(BrandSortType sortType) {
        this.sortType = sortType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setType(String type) {
        this.type = type;
    }

	/**
	 * Fluent builder: each setter stores its argument and returns this builder, so calls can be
	 * chained before build().
	 */
	public static class Builder {
        /**
         * Defaults to BRAND_SHOP, like the outer constructor. An explicit
         * setBrandShopPageType(null) is still copied by build() and overrides that default on the
         * built object.
         */
        private BrandShopPageType brandShopPageType = BrandShopPageType.BRAND_SHOP;

        private SectionVO section;

        private String categoryId;
        private String type;
        private String componentId;
        // 정렬타입
        private BrandSortType sortType;
        private String codeId;
        /**
         * Raw List; build() passes it to the outer setSectionList as the section list.
         */
        private List sectionList;
        //검색 옵션
        private SearchOption searchOption;

        private String fallbackKeyword;

        private String sourceType;

        private boolean isNewNavigationTab;

        public Builder() {
        }

        /**
         * Creates a fresh BrandShopIntentData on every call, so one builder can produce several
         * instances. Those instances share only the referenced objects, such as the section, the
         * list and the search option.
         */
        public BrandShopIntentData build() {

            BrandShopIntentData brandShopIntentData = new BrandShopIntentData();
            brandShopIntentData.setSection(this.section);
            brandShopIntentData.setBrandShopPageType(this.brandShopPageType);
            brandShopIntentData.setCodeId(this.codeId);
            brandShopIntentData.setType(this.type);
            brandShopIntentData.setComponentId(this.componentId);
            brandShopIntentData.setSortType(this.sortType);
            brandShopIntentData.setSectionList(this.sectionList);
            brandShopIntentData.setSourceType(this.sourceType);
            brandShopIntentData.setCategoryId(this.categoryId);
            brandShopIntentData.setSearchOption(this.searchOption);
            brandShopIntentData.setFallbackKeyword(this.fallbackKeyword);
            // The flag goes through the static helper because the outer class offers no public
            // setter for it.
            BrandShopIntentData.applyNewNavigationTab(brandShopIntentData, this.isNewNavigationTab);
            return brandShopIntentData;
        }

        public Builder setBrandShopPageType(BrandShopPageType brandShopPageType) {
            this.brandShopPageType = brandShopPageType;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setCodeId(final String codeId){
            // Null becomes "" here, and setComponentId and setType follow the same rule. The
            // defaults apply only when a setter is called, so a builder that never calls setCodeId
            // still yields a null codeId.
            this.codeId = codeId == null ? "" : codeId;
            return this;
        }

        public Builder setComponentId(String componentId) {
            this.componentId = componentId == null ? "" : componentId;
            return this;
        }

        public Builder setFallbackKeyword(final String fallbackKeyword){
            this.fallbackKeyword = fallbackKeyword;
            return this;
        }

        public Builder setNewNavigationTab(final boolean isNewNavigationTab) {
            this.isNewNavigationTab = isNewNavigationTab;
            return this;
        }
        public Builder setSearchOption(final SearchOption searchOption){
            this.searchOption = searchOption;
            return this;
        }

        public Builder setSection(SectionVO section) {
            this.section = section;
            return this;
        }

        public Builder setSectionList(List sectionList) {
            this.sectionList = sectionList;
            return this;
        }

        public Builder setSortType(BrandSortType sortType) {
            // A null sort type falls back to BEST. As with the string defaults, an unset sortType
            // stays null after build().
            this.sortType = sortType == null ? BrandSortType.BEST : sortType;
            return this;
        }

        public Builder setSourceType(final String sourceType){
            this.sourceType = sourceType;
            return this;
        }

        public Builder setType(String type) {
            this.type = type == null ? "" : type;
            return this;
        }
    }
}

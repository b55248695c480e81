/*
 * Holds a flat set of mostly optional values for one dispatch: search strings, filter data,
 * recommendation and contribution objects, image settings, widget position, request parameters and
 * a View. Instances come from one of two constructors or from the nested Builder. The Builder
 * gathers values in its own fields, and its build() starts from a blank instance and copies each
 * value across through the package-level assign methods. Once built, the object stays mutable
 * through public setters. Several fields have no public setter, so they can be filled only through
 * the Builder or an assign method.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch.extra;

import android.view.View;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.SizeVO;

import java.util.List;
import java.util.Map;

public class ExtraDTO implements Extra {
    private String searchKeyword;
    /**
     * Kept as text, not a number. There is no public setter, so only the Builder or
     * assignSearchCount can fill it.
     */
    @Nullable
    private String searchCount;
    /**
     * The Builder does not carry this value, so build() leaves it null and only setRecommendId
     * fills it.
     */
    @Nullable
    private String recommendId;
    private String promotionId;
    /**
     * Stored by reference, so a list changed after it was passed in also changes what
     * getAttrFacetFilterList returns.
     */
    private List<FilterVO> attrFacetFilterList;
    @Nullable
    private String selectedFilters;
    /**
     * Filled only by setImageModes, because neither constructor nor the Builder writes it.
     */
    @Nullable
    private String imageModes;
    @Nullable
    private String vehicleId;
    @Nullable
    private String vendorItemPackageId;
    @Nullable
    private String toggleViewType;
    @Nullable
    private String subSourceType;
    /**
     * Has no public setter and changes only through the Builder or assignViewTypeOfClickedProduct.
     */
    @Nullable
    private String viewTypeOfClickedProduct;
    @Nullable
    private String nameOfScreenWhereProductIsClicked;
    @Nullable
    private String searchKeywordType;
    /**
     * Has no public setter, so its value comes only from the Builder or assignProductImageSize.
     */
    @Nullable
    private SizeVO productImageSize;
    @Nullable
    private String theme;
    @Nullable
    private String productImageScaleType;
    /**
     * Defaults to false until a setter, the Builder or assignBlockHomeContribution writes it.
     */
    private boolean isBlockHomeContribution;
    @Nullable
    private String filterKey;
    /**
     * The initializer runs before either constructor body, so every new instance reads true until
     * setHighQuality(false), assignHighQuality or the Builder changes it.
     */
    private boolean isHighQuality = true;
    @Nullable
    private String rank;
    private String searchId;
    private RecommendationVO recommendationVO;
    /**
     * A boxed Integer, so null (no position given) stays distinct from position 0. It has no
     * public setter.
     */
    @Nullable
    private Integer widgetPosition;
    @Nullable
    private ContributionVO contribution;
    private String categoryId;
    @Nullable
    private Map<String, String> sdpRequestParams;
    private String sourceType;
    private String campaignId;
    /**
     * Holds the View object itself, by reference, exactly as passed in.
     */
    private View clickedView;

    /**
     * Each with method records one value and returns this, so calls can be chained. Each build()
     * call creates a separate ExtraDTO, and the builder keeps its values, so it can be built
     * again. Instances built from the same builder share any list, map, View or other object
     * references.
     */
    public static final class Builder {
        private String categoryId;
        private String promotionId;
        /**
         * Defaults to false, so build() writes false unless withBlockHomeContribution(true) was
         * called.
         */
        private boolean blockHomeContribution;
        private String searchId;
        private String searchKeyword;
        @Nullable
        private String searchCount;
        @Nullable
        private String selectedFilters;
        @Nullable
        private Integer widgetPosition;
        @Nullable
        private String vehicleId;
        @Nullable
        private String vendorItemPackageId;
        @Nullable
        private String toggleViewType;
        @Nullable
        private String subSourceType;
        @Nullable
        private String viewTypeOfClickedProduct;
        @Nullable
        private String nameOfScreenWhereProductIsClicked;
        @Nullable
        private SizeVO productImageSize;
        @Nullable
        private String theme;
        @Nullable
        private String productImageScaleType;
        @Nullable
        private String searchKeywordType;
        /**
         * Starts as true, matching the DTO default. build() always copies it, so only
         * withHighQuality(false) gives a built instance with isHighQuality false.
         */
        private boolean highQuality = true;
        @Nullable
        private String filterKey;
        @Nullable
        private String rank;
        private RecommendationVO recommendationVO;
        @Nullable
        private ContributionVO contribution;
        private String sourceType;
        private String campaignId;
        private List attrFacetFilterList;
        private View clickedView;
        private Map sdpRequestParams;

        public Builder() {
        }

        /**
         * Starts from ExtraDTO(null, null), so categoryId and recommendationVO begin null and are
         * then overwritten with this builder's values. Every other field is written through an
         * assign method, which replaces the constructor defaults. For example, if highQuality is
         * false here, the result's isHighQuality is false even though the field initializer first
         * set it to true.
         */
        public ExtraDTO build() {
            ExtraDTO extraDTO = new ExtraDTO(null, null);
            ExtraDTO.assignCategoryId(extraDTO, this.categoryId);
            ExtraDTO.assignPromotionId(extraDTO, this.promotionId);
            // Uses the public setter rather than assignRecommendationVO. Both store the same
            // reference, so the outcome is the same.
            extraDTO.setRecommendationVO(this.recommendationVO);
            ExtraDTO.assignRank(extraDTO, this.rank);
            ExtraDTO.assignAttrFacetFilterList(extraDTO, this.attrFacetFilterList);
            ExtraDTO.assignClickedView(extraDTO, this.clickedView);
            // Written on every build, so the builder's value always replaces the DTO's initializer
            // value.
            ExtraDTO.assignHighQuality(extraDTO, this.highQuality);
            ExtraDTO.assignSourceType(extraDTO, this.sourceType);
            ExtraDTO.assignCampaignId(extraDTO, this.campaignId);
            ExtraDTO.assignSearchId(extraDTO, this.searchId);
            ExtraDTO.assignSearchKeyword(extraDTO, this.searchKeyword);
            ExtraDTO.assignSearchCount(extraDTO, this.searchCount);
            ExtraDTO.assignContribution(extraDTO, this.contribution);
            ExtraDTO.assignSearchKeywordType(extraDTO, this.searchKeywordType);
            ExtraDTO.assignSelectedFilters(extraDTO, this.selectedFilters);
            // Written on every build as well, so a false value here overwrites any earlier state
            // of the new instance.
            ExtraDTO.assignBlockHomeContribution(extraDTO, this.blockHomeContribution);
            ExtraDTO.assignFilterKey(extraDTO, this.filterKey);
            ExtraDTO.assignVehicleId(extraDTO, this.vehicleId);
            ExtraDTO.assignVendorItemPackageId(extraDTO, this.vendorItemPackageId);
            ExtraDTO.assignToggleViewType(extraDTO, this.toggleViewType);
            ExtraDTO.assignSubSourceType(extraDTO, this.subSourceType);
            ExtraDTO.assignViewTypeOfClickedProduct(extraDTO, this.viewTypeOfClickedProduct);
            ExtraDTO.assignNameOfScreenWhereProductIsClicked(extraDTO, this.nameOfScreenWhereProductIsClicked);
            ExtraDTO.assignProductImageSize(extraDTO, this.productImageSize);
            ExtraDTO.assignTheme(extraDTO, this.theme);
            ExtraDTO.assignProductImageScaleType(extraDTO, this.productImageScaleType);
            ExtraDTO.assignWidgetPosition(extraDTO, this.widgetPosition);
            // Passes the same map reference given to withSdpRequestParams. Nothing here copies it.
            ExtraDTO.assignSdpRequestParams(extraDTO, this.sdpRequestParams);
            // The returned instance is new on every call, so later with calls on this builder do
            // not reach it.
            return extraDTO;
        }

        /**
         * Only records the value. Nothing reaches an ExtraDTO until build() runs.
         */
        public Builder withBlockHomeContribution(boolean blockHomeContribution) {
            this.blockHomeContribution = blockHomeContribution;
            return this;
        }

        public Builder withCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public Builder withCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder withClickedView(View clickedView) {
            this.clickedView = clickedView;
            return this;
        }

        public Builder withFilterKey(String filterKey) {
            this.filterKey = filterKey;
            return this;
        }

        /**
         * Passing false is the only Builder path to a result with isHighQuality false.
         */
        public Builder withHighQuality(boolean highQuality) {
            this.highQuality = highQuality;
            return this;
        }

        public Builder withNameOfScreenWhereProductIsClicked(String nameOfScreenWhereProductIsClicked) {
            this.nameOfScreenWhereProductIsClicked = nameOfScreenWhereProductIsClicked;
            return this;
        }

        public Builder withProductImageScaleType(String productImageScaleType) {
            this.productImageScaleType = productImageScaleType;
            return this;
        }

        public Builder withProductImageSize(SizeVO productImageSize) {
            this.productImageSize = productImageSize;
            return this;
        }

        public Builder withPromotionId(String promotionId) {
            this.promotionId = promotionId;
            return this;
        }

        public Builder withRank(String rank) {
            this.rank = rank;
            return this;
        }

        /**
         * Takes a raw Map that build() stores into the Map<String, String> field unchecked.
         * Callers must supply String keys and values, or code reading getSdpRequestParams will
         * fail with ClassCastException.
         */
        public Builder withSdpRequestParams(Map sdpRequestParams) {
            this.sdpRequestParams = sdpRequestParams;
            return this;
        }

        /**
         * Stored as given, with no parsing or format check.
         */
        public Builder withSearchCount(String searchCount) {
            this.searchCount = searchCount;
            return this;
        }

        public Builder withSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder withSearchKeyword(String searchKeyword) {
            this.searchKeyword = searchKeyword;
            return this;
        }

        public Builder withSearchKeywordType(String searchKeywordType) {
            this.searchKeywordType = searchKeywordType;
            return this;
        }

        public Builder withSelectedFilters(String selectedFilters) {
            this.selectedFilters = selectedFilters;
            return this;
        }

        public Builder withSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder withSubSourceType(String subSourceType) {
            this.subSourceType = subSourceType;
            return this;
        }

        public Builder withTheme(String theme) {
            this.theme = theme;
            return this;
        }

        public Builder withToggleViewType(String toggleViewType) {
            this.toggleViewType = toggleViewType;
            return this;
        }

        public Builder withVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
            return this;
        }

        public Builder withVendorItemPackageId(String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        public Builder withViewTypeOfClickedProduct(String viewTypeOfClickedProduct) {
            this.viewTypeOfClickedProduct = viewTypeOfClickedProduct;
            return this;
        }

        /**
         * A null argument is stored as is, and getWidgetPosition then returns null.
         */
        public Builder withWidgetPosition(Integer widgetPosition) {
            this.widgetPosition = widgetPosition;
            return this;
        }
    }

    /**
     * Sets only categoryId and recommendationVO. Every other reference stays null,
     * isBlockHomeContribution is false and isHighQuality is true. build() calls this with two
     * nulls to get a blank starting instance.
     */
    public ExtraDTO(String categoryId, RecommendationVO recommendationVO) {
        this.categoryId = categoryId;
        this.recommendationVO = recommendationVO;
    }

    /**
     * Sets categoryId, the filter list and the View, all by reference. recommendationVO stays null
     * and the remaining defaults match the first constructor.
     */
    public ExtraDTO(String categoryId, List<FilterVO> attrFacetFilterList, View clickedView) {
        this.categoryId = categoryId;
        this.attrFacetFilterList = attrFacetFilterList;
        this.clickedView = clickedView;
    }

    // Direct field writers used by the Builder.
    static void assignViewTypeOfClickedProduct(ExtraDTO extraDTO, String viewTypeOfClickedProduct) {
        extraDTO.viewTypeOfClickedProduct = viewTypeOfClickedProduct;
    }

    /**
     * These static writers are package-private and do no null or range checks. Through them, code
     * in this package can fill fields that lack a public setter, such as widgetPosition,
     * productImageSize and sdpRequestParams.
     */
    static void assignWidgetPosition(ExtraDTO extraDTO, Integer widgetPosition) {
        extraDTO.widgetPosition = widgetPosition;
    }

    /**
     * Takes a raw List and stores it into the List<FilterVO> field unchecked. Callers must pass
     * only FilterVO elements, or reads through getAttrFacetFilterList fail when an element is
     * cast.
     */
    static void assignAttrFacetFilterList(ExtraDTO extraDTO, List attrFacetFilterList) {
        extraDTO.attrFacetFilterList = attrFacetFilterList;
    }

    static void assignCampaignId(ExtraDTO extraDTO, String campaignId) {
        extraDTO.campaignId = campaignId;
    }

    static void assignCategoryId(ExtraDTO extraDTO, String categoryId) {
        extraDTO.categoryId = categoryId;
    }

    static void assignClickedView(ExtraDTO extraDTO, View clickedView) {
        extraDTO.clickedView = clickedView;
    }

    static void assignContribution(ExtraDTO extraDTO, ContributionVO contribution) {
        extraDTO.contribution = contribution;
    }

    static void assignFilterKey(ExtraDTO extraDTO, String filterKey) {
        extraDTO.filterKey = filterKey;
    }

    static void assignBlockHomeContribution(ExtraDTO extraDTO, boolean isBlockHomeContribution) {
        extraDTO.isBlockHomeContribution = isBlockHomeContribution;
    }

    /**
     * Along with setHighQuality and the Builder, this is one of the ways to change the field's
     * default of true.
     */
    static void assignHighQuality(ExtraDTO extraDTO, boolean isHighQuality) {
        extraDTO.isHighQuality = isHighQuality;
    }

    static void assignNameOfScreenWhereProductIsClicked(ExtraDTO extraDTO, String nameOfScreenWhereProductIsClicked) {
        extraDTO.nameOfScreenWhereProductIsClicked = nameOfScreenWhereProductIsClicked;
    }

    static void assignProductImageScaleType(ExtraDTO extraDTO, String productImageScaleType) {
        extraDTO.productImageScaleType = productImageScaleType;
    }

    static void assignProductImageSize(ExtraDTO extraDTO, SizeVO productImageSize) {
        extraDTO.productImageSize = productImageSize;
    }

    static void assignPromotionId(ExtraDTO extraDTO, String promotionId) {
        extraDTO.promotionId = promotionId;
    }

    static void assignRank(ExtraDTO extraDTO, String rank) {
        extraDTO.rank = rank;
    }

    /**
     * Has the same effect as setRecommendationVO, which is the path build() actually takes.
     */
    static void assignRecommendationVO(ExtraDTO extraDTO, RecommendationVO recommendationVO) {
        extraDTO.recommendationVO = recommendationVO;
    }

    /**
     * Replaces the map reference outright. A null argument clears it, and getSdpRequestParams then
     * returns null.
     */
    static void assignSdpRequestParams(ExtraDTO extraDTO, Map sdpRequestParams) {
        extraDTO.sdpRequestParams = sdpRequestParams;
    }

    static void assignSearchCount(ExtraDTO extraDTO, String searchCount) {
        extraDTO.searchCount = searchCount;
    }

    static void assignSearchId(ExtraDTO extraDTO, String searchId) {
        extraDTO.searchId = searchId;
    }

    static void assignSearchKeyword(ExtraDTO extraDTO, String searchKeyword) {
        extraDTO.searchKeyword = searchKeyword;
    }

    static void assignSearchKeywordType(ExtraDTO extraDTO, String searchKeywordType) {
        extraDTO.searchKeywordType = searchKeywordType;
    }

    static void assignSelectedFilters(ExtraDTO extraDTO, String selectedFilters) {
        extraDTO.selectedFilters = selectedFilters;
    }

    static void assignSourceType(ExtraDTO extraDTO, String sourceType) {
        extraDTO.sourceType = sourceType;
    }

    static void assignSubSourceType(ExtraDTO extraDTO, String subSourceType) {
        extraDTO.subSourceType = subSourceType;
    }

    static void assignTheme(ExtraDTO extraDTO, String theme) {
        extraDTO.theme = theme;
    }

    static void assignToggleViewType(ExtraDTO extraDTO, String toggleViewType) {
        extraDTO.toggleViewType = toggleViewType;
    }

    static void assignVehicleId(ExtraDTO extraDTO, String vehicleId) {
        extraDTO.vehicleId = vehicleId;
    }

    static void assignVendorItemPackageId(ExtraDTO extraDTO, String vendorItemPackageId) {
        extraDTO.vendorItemPackageId = vendorItemPackageId;
    }

    /**
     * Getters return the stored references directly, so a caller that changes the returned list or
     * map changes this instance too.
     */
    public List<FilterVO> getAttrFacetFilterList() {
        return this.attrFacetFilterList;
    }

    public String getCampaignId() {
        return this.campaignId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    /**
     * Returns null when the View was never given, for example after the first constructor with no
     * later setter, assign call or Builder value.
     */
    public View getClickedView() {
        return this.clickedView;
    }

    @Nullable
    public ContributionVO getContribution() {
        return this.contribution;
    }

    @Nullable
    public String getFilterKey() {
        return this.filterKey;
    }

    /**
     * Null unless setImageModes was called, since nothing else in this class writes the field.
     */
    @Nullable
    public String getImageModes() {
        return this.imageModes;
    }

    @Nullable
    public String getNameOfScreenWhereProductIsClicked() {
        return this.nameOfScreenWhereProductIsClicked;
    }

    @Nullable
    public String getProductImageScaleType() {
        return this.productImageScaleType;
    }

    @Nullable
    public SizeVO getProductImageSize() {
        return this.productImageSize;
    }

    public String getPromotionId() {
        return this.promotionId;
    }

    @Nullable
    public String getRank() {
        return this.rank;
    }

    @Nullable
    public String getRecommendId() {
        return this.recommendId;
    }

    public RecommendationVO getRecommendationVO() {
        return this.recommendationVO;
    }

    /**
     * Returns the same map the Builder or assignSdpRequestParams stored, or null when none was
     * given.
     */
    @Nullable
    public Map<String, String> getSdpRequestParams() {
        return this.sdpRequestParams;
    }

    @Nullable
    public String getSearchCount() {
        return this.searchCount;
    }

    public String getSearchId() {
        return this.searchId;
    }

    public String getSearchKeyword() {
        return this.searchKeyword;
    }

    @Nullable
    public String getSearchKeywordType() {
        return this.searchKeywordType;
    }

    @Nullable
    public String getSelectedFilters() {
        return this.selectedFilters;
    }

    @Nullable
    public String getSourceType() {
        return this.sourceType;
    }

    @Nullable
    public String getSubSourceType() {
        return this.subSourceType;
    }

    @Nullable
    public String getTheme() {
        return this.theme;
    }

    @Nullable
    public String getToggleViewType() {
        return this.toggleViewType;
    }

    @Nullable
    public String getVehicleId() {
        return this.vehicleId;
    }

    @Nullable
    public String getVendorItemPackageId() {
        return this.vendorItemPackageId;
    }

    @Nullable
    public String getViewTypeOfClickedProduct() {
        return this.viewTypeOfClickedProduct;
    }

    @Nullable
    public Integer getWidgetPosition() {
        // Null means no position was given, which is different from a returned 0.
        return this.widgetPosition;
    }

    public boolean isBlockHomeContribution() {
        // False unless one of the writers set it.
        return this.isBlockHomeContribution;
    }

    public boolean isHighQuality() {
        // True for any instance whose value was never changed, whether it came from a constructor
        // or from the Builder's default.
        return this.isHighQuality;
    }

    public void setAttrFacetFilterList(List<FilterVO> attrFacetFilterList) {
        this.attrFacetFilterList = attrFacetFilterList;
    }

    public void setBlockHomeContribution(boolean isBlockHomeContribution) {
        this.isBlockHomeContribution = isBlockHomeContribution;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setClickedView(View clickedView) {
        this.clickedView = clickedView;
    }

    public void setContribution(@Nullable ContributionVO contribution) {
        this.contribution = contribution;
    }

    public void setFilterKey(@Nullable String filterKey) {
        this.filterKey = filterKey;
    }

    /**
     * Passing false overrides the default true set by the field initializer.
     */
    public void setHighQuality(boolean isHighQuality) {
        this.isHighQuality = isHighQuality;
    }

    /**
     * This is the only writer of imageModes, so getImageModes reflects just this call.
     */
    public void setImageModes(@Nullable String imageModes) {
        this.imageModes = imageModes;
    }

    public void setProductImageScaleType(@Nullable String productImageScaleType) {
        this.productImageScaleType = productImageScaleType;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setRank(@Nullable String rank) {
        this.rank = rank;
    }

    /**
     * This is the only writer of recommendId, so getRecommendId stays null until it is called.
     */
    public void setRecommendId(@Nullable String recommendId) {
        this.recommendId = recommendId;
    }

    /**
     * build() also goes through this setter, so any logic added here also runs for Builder-made
     * instances.
     */
    public void setRecommendationVO(RecommendationVO recommendationVO) {
        this.recommendationVO = recommendationVO;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setSearchKeywordType(@Nullable String searchKeywordType) {
        this.searchKeywordType = searchKeywordType;
    }

    public void setSelectedFilters(@Nullable String selectedFilters) {
        this.selectedFilters = selectedFilters;
    }

    public void setSourceType(@Nullable String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSubSourceType(@Nullable String subSourceType) {
        this.subSourceType = subSourceType;
    }

    public void setTheme(@Nullable String theme) {
        this.theme = theme;
    }

    public void setVehicleId(@Nullable String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * searchCount, toggleViewType, widgetPosition, productImageSize, sdpRequestParams and the two
     * clicked-product fields have no public setter. They change only through the Builder or the
     * assign methods.
     */
    public void setVendorItemPackageId(@Nullable String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}

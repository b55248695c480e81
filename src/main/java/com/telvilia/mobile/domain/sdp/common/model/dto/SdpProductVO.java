/*
 * Holds a product detail page's product-level data: identity, validity flags, ratings, reviews,
 * badges, option groups, vendor items and configuration, mostly through plain getters and setters.
 * A few getters add behavior. Several string getters turn null into an empty string, and
 * getSizeReview falls back to reviewAttribute. getOptionDetails creates and stores an empty list
 * on first read, and getOptionCount multiplies the attribute counts of the option groups. The A/B
 * flags object is created with each instance and has no setter, so it is never replaced.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpEntityType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SdpProductVO implements DTO {

    /**
     * Primitive, so a product never given an ID reads as 0 rather than null.
     */
    private long productId;

    /**
     * Final and created with the instance, so getAbFlags never returns null and every call returns
     * this same object.
     */
    @NonNull
    private final SdpABFlags abFlags = new SdpABFlags();

    /**
     * Primitive booleans default to false, so an unset instance reads as valid, a known product
     * and not a loyalty member.
     */
    private boolean invalid;

    private boolean unknownProduct;

    private boolean isLoyaltyMember;

    @Nullable
    private List<SdpEntityType> viewList;

    /**
     * Both rating values default to 0 when never set; the class stores them independently and
     * derives neither from the review fields.
     */
    private float ratingAverage;

    private int ratingCount;

    @Nullable
    private BrandShopInfoVO brandShopInfo;

    @Nullable
    private SdpSizeConversionChartVO sizeConversionChart;

    /**
     * Has a getter but no setter in this class.
     */
    @Nullable
    private SdpWOWHomeFittingPopupVO wowHomeFittingPopup;

    @Nullable
    private List<TextAttributeVO> invalidMessage;

    @Nullable
    private ReviewsInfo reviewsInfo;

    @Nullable
    private String coupangSrl;

    @Nullable
    private String accountType;

    @Nullable
    private String visitKey;

    @Nullable
    private String currentKey;

    @Nullable
    private String title;

    @Nullable
    private List<SdpResourceVO> topBadges;

    /**
     * Secondary source for getSizeReview, returned only when sizeReview is null.
     */
    @Nullable
    private SizeReviewVO reviewAttribute;

    @Nullable
    private List<SizeReviewVO> reviewSummary;

    @Nullable
    private String bottomButtonLabel;

    @Nullable
    private String brand;

    @Nullable
    private String categoryInfo;

    @Nullable
    private SdpAdultInfoVO adultInfo;

    @Nullable
    private Map<String, SdpVendorItemVO> vendorItemMap;

    /**
     * Preferred by getSizeReview over reviewAttribute whenever it is non-null.
     */
    @Nullable
    private SizeReviewVO sizeReview;

    @Nullable
    private Map<String, SdpResourceVO> badgeMap;

    /**
     * Has a getter but no setter in this class.
     */
    @Nullable
    private SdpNavigationVO navigation;

    @Nullable
    private String optionUnavailableMsg;

    /**
     * Stays nullable at the field level: getOptionDetails replaces null with a stored empty list,
     * while getOptionCount reads the field as it is.
     */
    @Nullable
    private List<SdpAttributeVO> optionDetails;

    @Nullable
    private SdpResourceVO invalidBadge;

    @Nullable
    private String detailProductType;

    @Nullable
    private SdpConfigVO config;

    @Nullable
    private Map<String, String> logInfo;

    @Nullable
    private String serverDebug;

    /**
     * Exposed by getAdditionalAttributes only; this class has no setter for it.
     */
    @Nullable
    private List<TextAttributeVO> additionalAttributes;

    @Nullable
    private List<TextAttributeVO> brandShopExpression;

    @Nullable
    private SdpApiUrlVO apiUrl;

    @NonNull
    public SdpABFlags getAbFlags() {
        return abFlags;
    }

    @Nullable
    public SdpApiUrlVO getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(@Nullable SdpApiUrlVO apiUrl) {
        this.apiUrl = apiUrl;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Nullable
    public List<SdpEntityType> getViewList() {
        return viewList;
    }

    public void setViewList(@Nullable List<SdpEntityType> viewList) {
        this.viewList = viewList;
    }

    /**
     * Starts at 1 and multiplies by the attribute count of each non-null option group whose
     * attribute list passes CollectionUtil.t. Groups that fail that check leave the product
     * unchanged. The method reads the field directly rather than through getOptionDetails, so
     * calling it never creates the lazy empty list. Example: groups with 3 and 4 attributes give 1
     * × 3 × 4 = 12. With a null or empty list the loop adds nothing and the result is 1. The
     * product is plain int arithmetic with no bound applied.
     */
    public int getOptionCount() {
        int result = 1;
        if (CollectionUtil.t(optionDetails)) {
            for (SdpAttributeVO sdpAttributeVO : optionDetails) {
                if (sdpAttributeVO != null && CollectionUtil.t(sdpAttributeVO.getAttributes())) {
                    result = (result * sdpAttributeVO.getAttributes().size());
                }
            }
        }
        return result;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public float getRatingAverage() {
        return ratingAverage;
    }

    public void setRatingAverage(float ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    @Nullable
    public BrandShopInfoVO getBrandShopInfo() {
        return brandShopInfo;
    }

    public void setBrandShopInfo(@Nullable BrandShopInfoVO brandShopInfo) {
        this.brandShopInfo = brandShopInfo;
    }

    @Nullable
    public SdpSizeConversionChartVO getSizeConversionChart() {
        return sizeConversionChart;
    }

    public void setSizeConversionChart(@Nullable SdpSizeConversionChartVO sizeConversionChart) {
        this.sizeConversionChart = sizeConversionChart;
    }

    @Nullable
    public SdpWOWHomeFittingPopupVO getWowHomeFittingPopupVO() {
        return wowHomeFittingPopup;
    }

    public boolean isLoyaltyMember() {
        return isLoyaltyMember;
    }

    public void setLoyaltyMember(boolean loyaltyMember) {
        isLoyaltyMember = loyaltyMember;
    }

    @Nullable
    public List<TextAttributeVO> getInvalidMessage() {
        return invalidMessage;
    }

    public void setInvalidMessage(@Nullable List<TextAttributeVO> invalidMessage) {
        this.invalidMessage = invalidMessage;
    }

    @Nullable
    public SdpResourceVO getInvalidBadge() {
        return invalidBadge;
    }

    public void setInvalidBadge(@Nullable SdpResourceVO invalidBadge) {
        this.invalidBadge = invalidBadge;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    @Nullable
    public ReviewsInfo getReviewsInfo() {
        return reviewsInfo;
    }

    public void setReviewsInfo(@Nullable ReviewsInfo reviewsInfo) {
        this.reviewsInfo = reviewsInfo;
    }

    @Nullable
    public String getCoupangSrl() {
        return coupangSrl;
    }

    public void setCoupangSrl(@Nullable String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    @Nullable
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(@Nullable String accountType) {
        this.accountType = accountType;
    }

    @Nullable
    public String getVisitKey() {
        return visitKey;
    }

    public void setVisitKey(@Nullable String visitKey) {
        this.visitKey = visitKey;
    }

    @Nullable
    public String getCurrentKey() {
        return currentKey;
    }

    public void setCurrentKey(@Nullable String currentKey) {
        this.currentKey = currentKey;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Null maps to an empty string so callers can use the label without a null check; the field
     * itself stays null.
     */
    @NonNull
    public String getBottomButtonLabel() {
        return bottomButtonLabel == null ? "" : bottomButtonLabel;
    }

    public void setBottomButtonLabel(@Nullable String bottomButtonLabel) {
        this.bottomButtonLabel = bottomButtonLabel;
    }

    public void setBrand(@Nullable String brand) {
        this.brand = brand;
    }

    public void setCategoryInfo(@Nullable String categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    @Nullable
    public SdpAdultInfoVO getAdultInfo() {
        return adultInfo;
    }

    public void setAdultInfo(@Nullable SdpAdultInfoVO adultInfo) {
        this.adultInfo = adultInfo;
    }

    @Nullable
    public List<SdpResourceVO> getTopBadges() {
        return topBadges;
    }

    public void setTopBadges(@Nullable List<SdpResourceVO> topBadges) {
        this.topBadges = topBadges;
    }

    @Nullable
    public SizeReviewVO getReviewAttribute() {
        return reviewAttribute;
    }

    public void setReviewAttribute(@Nullable SizeReviewVO reviewAttribute) {
        this.reviewAttribute = reviewAttribute;
    }

    @Nullable
    public List<SizeReviewVO> getReviewSummary() {
        return reviewSummary;
    }

    public void setReviewSummary(@Nullable List<SizeReviewVO> reviewSummary) {
        this.reviewSummary = reviewSummary;
    }

    @Nullable
    public Map<String, SdpVendorItemVO> getVendorItemMap() {
        return vendorItemMap;
    }

    public void setVendorItemMap(@Nullable Map<String, SdpVendorItemVO> vendorItemMap) {
        this.vendorItemMap = vendorItemMap;
    }

    @Nullable
    public SizeReviewVO getSizeReview() {
        // Falls back to reviewAttribute, so the result can be non-null even if setSizeReview was
        // never called. It is null only when both fields are null.
        return sizeReview != null ? sizeReview : reviewAttribute;
    }

    public void setSizeReview(@Nullable SizeReviewVO sizeReview) {
        this.sizeReview = sizeReview;
    }

    @Nullable
    public Map<String, SdpResourceVO> getBadgeMap() {
        return badgeMap;
    }

    public void setBadgeMap(@Nullable Map<String, SdpResourceVO> badgeMap) {
        this.badgeMap = badgeMap;
    }

    @Nullable
    public SdpNavigationVO getNavigation() {
        return navigation;
    }

    public boolean isUnknownProduct() {
        return unknownProduct;
    }

    public void setUnknownProduct(boolean unknownProduct) {
        this.unknownProduct = unknownProduct;
    }

    /**
     * Same null-to-empty rule as getBottomButtonLabel.
     */
    @NonNull
    public String getOptionUnavailableMsg() {
        return optionUnavailableMsg == null ? "" : optionUnavailableMsg;
    }

    public void setOptionUnavailableMsg(@Nullable String optionUnavailableMsg) {
        this.optionUnavailableMsg = optionUnavailableMsg;
    }

    /**
     * Lazily stores a new empty list in the field, so repeated calls return the same instance and
     * items a caller adds become part of this object. After setOptionDetails(null), the next call
     * creates a fresh list.
     */
    @NonNull
    public List<SdpAttributeVO> getOptionDetails() {
        if (optionDetails == null) {
            optionDetails = new ArrayList<>();
        }

        return optionDetails;
    }

    public void setOptionDetails(@Nullable List<SdpAttributeVO> optionDetails) {
        this.optionDetails = optionDetails;
    }

    public void setDetailProductType(@Nullable String detailProductType) {
        this.detailProductType = detailProductType;
    }

    @Nullable
    public String getDetailProductType() {
        return detailProductType;
    }

    @Nullable
    public SdpConfigVO getConfig() {
        return config;
    }

    public void setConfig(@Nullable SdpConfigVO config) {
        this.config = config;
    }

    @Nullable
    public String getBrand() {
        return brand;
    }

    /**
     * Null becomes an empty string, so callers cannot tell an absent debug value from an empty
     * one.
     */
    @NonNull
    public String getServerDebug() {
        return serverDebug == null ? "" : serverDebug;
    }

    public void setServerDebug(@Nullable String serverDebug) {
        this.serverDebug = serverDebug;
    }

    @Nullable
    public List<TextAttributeVO> getAdditionalAttributes() {
        return additionalAttributes;
    }

    @Nullable
    public List<TextAttributeVO> getBrandShopExpression() {
        return brandShopExpression;
    }

    public void setBrandShopExpression(@Nullable final List<TextAttributeVO> brandShopExpression) {
        this.brandShopExpression = brandShopExpression;
    }

    @Nullable
    public Map<String, String> getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(@Nullable Map<String, String> logInfo) {
        this.logInfo = logInfo;
    }

    /**
     * Unlike getBrand, which can return null, this getter returns an unset categoryInfo as an
     * empty string, so it is never null.
     */
    @NonNull
    public String getCategoryInfo() {
        return categoryInfo == null ? "" : categoryInfo;
    }
}

/*
 * Carries one product's data as a mutable bean whose fields are filled by setters and read back by
 * getters, with no validation in either direction. Most getters return the stored reference or
 * null unchanged, but a few normalise. The bottom button label, category info, option-unavailable
 * message and server debug getters turn null into an empty string, getOptionDetails creates and
 * keeps an empty list on first read, and getSizeReview falls back to reviewAttribute.
 * getOptionCount derives the number of option combinations from optionDetails, and the SdpABFlags
 * object is built with the instance and has no setter.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.SdpEntityType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Setters store the caller's lists and maps by reference and getters return those same objects. A
 * caller that edits a returned collection therefore changes this object's state, and sees any
 * later edits made by whoever supplied it.
 */
@Deprecated
public class SdpProductVO implements DTO {
    /**
     * Final and created eagerly, so getAbFlags never yields null and every caller on one instance
     * gets the same SdpABFlags object.
     */
    @NonNull private final SdpABFlags abFlags = new SdpABFlags();

    @Nullable private List<SdpEntityType> viewList;

    /**
     * Primitive fields such as productId, the ratings and the boolean flags start at 0 or false
     * and keep that value until their setter is called, so an unset id cannot be told apart from
     * an explicit 0 here.
     */
    private long productId;
    @Nullable private String title;
    @Nullable private String currentKey;
    @Nullable private Map<String, String> logInfo;
    private boolean unknownProduct;
    private boolean invalid; // 유효하지 않은 상품인 경우?
    @Nullable private List<TextAttributeVO> invalidMessage;
    @Nullable private String visitKey;
    @Nullable private SdpResourceVO invalidBadge;
    @Nullable private Map<String, SdpResourceVO> badgeMap;
    @Nullable private List<SdpResourceVO> topBadges;
    @Nullable private String brand;
    @Nullable private SdpAdultInfoVO adultInfo;
    @Nullable private String accountType;
    @Nullable private String coupangSrl;
    @Nullable private List<TextAttributeVO> brandShopExpression;
    @Nullable private String detailProductType;
    @Nullable private BrandShopInfoVO brandShopInfo;
    @Nullable private SdpConfigVO config;

    @Nullable private String optionUnavailableMsg;
    @Nullable private String categoryInfo;
    /**
     * Read directly by getOptionCount, which therefore never triggers the lazy allocation in
     * getOptionDetails; null and empty are treated alike there.
     */
    @Nullable private List<SdpAttributeVO> optionDetails;

    private float ratingAverage;
    private int ratingCount;

    // Navigation Bar
    @Nullable private SdpNavigationVO navigation;

    @Nullable private String serverDebug;

    /**
     * Takes precedence over reviewAttribute in getSizeReview; when this is null that getter
     * returns reviewAttribute instead, so the two getters can return the same object.
     */
    @Nullable private SizeReviewVO sizeReview;
    @Nullable private SizeReviewVO reviewAttribute;
    @Nullable private List<SizeReviewVO> reviewSummary;

    @Nullable private String bottomButtonLabel;

    @Nullable private Map<String, SdpVendorItemVO> vendorItemMap;

    @Nullable private SdpApiUrlVO apiUrl;

    private boolean isLoyaltyMember;

    @NonNull
    public SdpABFlags getAbFlags() {
        return abFlags;
    }

    @Nullable
    public String getAccountType() {
        return accountType;
    }

    @Nullable
    public SdpAdultInfoVO getAdultInfo() {
        return adultInfo;
    }

    @Nullable
    public SdpApiUrlVO getApiUrl() {
        return apiUrl;
    }

    @Nullable
    public Map<String, SdpResourceVO> getBadgeMap() {
        return badgeMap;
    }

    /**
     * Null is mapped to an empty string here and in the category, option-unavailable and
     * server-debug getters, so callers can use the result without a null check but cannot tell an
     * absent value from an empty one.
     */
    @NonNull
    public String getBottomButtonLabel() {
        return bottomButtonLabel == null ? "" : bottomButtonLabel;
    }

    @Nullable
    public String getBrand() {
        return brand;
    }

    @Nullable
    public List<TextAttributeVO> getBrandShopExpression() {
        return brandShopExpression;
    }

    @Nullable
    public BrandShopInfoVO getBrandShopInfo() {
        return brandShopInfo;
    }

    @NonNull
    public String getCategoryInfo() {
        return categoryInfo == null ? "" : categoryInfo;
    }

    @Nullable
    public SdpConfigVO getConfig() {
        return config;
    }

    @Nullable
    public String getCoupangSrl() {
        return coupangSrl;
    }

    @Nullable
    public String getCurrentKey() {
        return currentKey;
    }

    @Nullable
    public String getDetailProductType() {
        return detailProductType;
    }

    @Nullable
    public SdpResourceVO getInvalidBadge() {
        return invalidBadge;
    }

    @Nullable
    public List<TextAttributeVO> getInvalidMessage() {
        return invalidMessage;
    }

    @Nullable
    public Map<String, String> getLogInfo() {
        return logInfo;
    }

    @Nullable
    public SdpNavigationVO getNavigation() {
        return navigation;
    }

    /**
     * Multiplies the attribute counts of each option entry, starting from 1. For example, entries
     * with 3 and 4 attributes give 12, and a null or empty optionDetails gives 1. An entry that is
     * null or has no attributes is skipped rather than making the result 0, and the value is
     * recomputed on every call, so it follows later changes to the list.
     */
    public int getOptionCount() {
        int count = 1;
        if (CollectionUtil.isNotEmpty(optionDetails)) {
            for (SdpAttributeVO a : optionDetails) {
                if (a != null && CollectionUtil.isNotEmpty(a.getAttributes())) {
                    count *= a.getAttributes().size();
                }
            }
        }

        return count;
    }

    /**
     * Creates and stores an empty list the first time it finds null, so the result is never null
     * and items a caller adds to it stay in this object; getOptionCount still returns 1 for that
     * empty list.
     */
    @NonNull
    public List<SdpAttributeVO> getOptionDetails() {
        if (optionDetails == null) {
            optionDetails = new ArrayList<>();
        }
        return optionDetails;
    }

    @NonNull
    public String getOptionUnavailableMsg() {
        return optionUnavailableMsg == null ? "" : optionUnavailableMsg;
    }

    public long getProductId() {
        return productId;
    }

    public float getRatingAverage() {
        return ratingAverage;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    @Nullable
    public SizeReviewVO getReviewAttribute() {
        return reviewAttribute;
    }

    @Nullable
    public List<SizeReviewVO> getReviewSummary() {
        return reviewSummary;
    }

    @NonNull
    public String getServerDebug() {
        return serverDebug == null ? "" : serverDebug;
    }

    /**
     * Returns sizeReview when set, otherwise reviewAttribute, which may also be null.
     */
    @Nullable
    public SizeReviewVO getSizeReview() {
        return sizeReview != null ? sizeReview : reviewAttribute;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public List<SdpResourceVO> getTopBadges() {
        return topBadges;
    }

    @Nullable
    public Map<String, SdpVendorItemVO> getVendorItemMap() {
        return vendorItemMap;
    }

    @Nullable
    public List<SdpEntityType> getViewList() {
        return viewList;
    }

    @Nullable
    public String getVisitKey() {
        return visitKey;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public boolean isLoyaltyMember() {
        return isLoyaltyMember;
    }

    public boolean isUnknownProduct() {
        return unknownProduct;
    }

    public void setAccountType(@Nullable String accountType) {
        this.accountType = accountType;
    }

    public void setAdultInfo(@Nullable SdpAdultInfoVO adultInfo) {
        this.adultInfo = adultInfo;
    }

    public void setApiUrl(@Nullable SdpApiUrlVO apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setBadgeMap(@Nullable Map<String, SdpResourceVO> badgeMap) {
        this.badgeMap = badgeMap;
    }

    public void setBottomButtonLabel(@Nullable String bottomButtonLabel) {
        this.bottomButtonLabel = bottomButtonLabel;
    }

    public void setBrand(@Nullable String brand) {
        this.brand = brand;
    }

    public void setBrandShopExpression(@Nullable List<TextAttributeVO> brandShopExpression) {
        this.brandShopExpression = brandShopExpression;
    }

    public void setBrandShopInfo(@Nullable BrandShopInfoVO brandShopInfo) {
        this.brandShopInfo = brandShopInfo;
    }

    public void setCategoryInfo(@Nullable String categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public void setConfig(@Nullable SdpConfigVO config) {
        this.config = config;
    }

    public void setCoupangSrl(@Nullable String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public void setCurrentKey(@Nullable String currentKey) {
        this.currentKey = currentKey;
    }

    public void setDetailProductType(@Nullable String detailProductType) {
        this.detailProductType = detailProductType;
    }

    /**
     * Stored independently of invalidMessage and invalidBadge; nothing in this class checks that
     * they agree with the flag.
     */
    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public void setInvalidBadge(@Nullable SdpResourceVO invalidBadge) {
        this.invalidBadge = invalidBadge;
    }

    public void setInvalidMessage(@Nullable List<TextAttributeVO> invalidMessage) {
        this.invalidMessage = invalidMessage;
    }

    public void setLogInfo(@Nullable Map<String, String> logInfo) {
        this.logInfo = logInfo;
    }

    public void setLoyaltyMember(boolean loyaltyMember) {
        isLoyaltyMember = loyaltyMember;
    }

    /**
     * Passing null resets the field, and the next getOptionDetails call allocates a fresh empty
     * list rather than returning null.
     */
    public void setOptionDetails(@Nullable List<SdpAttributeVO> optionDetails) {
        this.optionDetails = optionDetails;
    }

    public void setOptionUnavailableMsg(@Nullable String optionUnavailableMsg) {
        this.optionUnavailableMsg = optionUnavailableMsg;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRatingAverage(float ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setReviewAttribute(@Nullable SizeReviewVO reviewAttribute) {
        this.reviewAttribute = reviewAttribute;
    }

    public void setReviewSummary(@Nullable List<SizeReviewVO> reviewSummary) {
        this.reviewSummary = reviewSummary;
    }

    public void setServerDebug(@Nullable String serverDebug) {
        this.serverDebug = serverDebug;
    }

    /**
     * Clearing this with null makes getSizeReview fall back to whatever reviewAttribute holds.
     */
    public void setSizeReview(@Nullable SizeReviewVO sizeReview) {
        this.sizeReview = sizeReview;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public void setTopBadges(@Nullable List<SdpResourceVO> topBadges) {
        this.topBadges = topBadges;
    }

    public void setUnknownProduct(boolean unknownProduct) {
        this.unknownProduct = unknownProduct;
    }

    public void setVendorItemMap(@Nullable Map<String, SdpVendorItemVO> vendorItemMap) {
        this.vendorItemMap = vendorItemMap;
    }

    public void setViewList(@Nullable List<SdpEntityType> viewList) {
        this.viewList = viewList;
    }

    public void setVisitKey(@Nullable String visitKey) {
        this.visitKey = visitKey;
    }
}

/*
 * Holds the display data for one product listing: identity, title and description, prices,
 * discount and subscription details, rating, sales counts, coupon text and map location. Most
 * members read or write a single field, but a few derive display text. The discount and
 * subscription prefixes prefer a named label and fall back to a formatted percentage. The sales
 * and original prices each exist as a raw long plus an optional CurrencyVO. These are combined
 * into a PriceWrapper on demand and stored back into a field, so the price getters change object
 * state. Instances are Serializable and marked as VO.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.i18n.CurrencyVO;
import com.telvilia.mobile.common.dto.i18n.PriceWrapper;
import com.telvilia.mobile.common.dto.search.MapLocationVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class ProductVO implements Serializable, VO {
    private String id;
    private String type;
    private MapLocationVO location;
    @Nullable
    private String title;
    /**
     * Exposed through getCartStatus and setCartStatus, whose names drop the Text suffix, so search
     * by accessor name rather than field name.
     */
    private String cartStatusText;
    private String description;
    /**
     * Within this class the raw sales amount is read only when getSalesPriceWrapper builds the
     * wrapper, so that method is the way to get the amount.
     */
    private long salesPrice;
    private String salesPricePrefix;
    private String salesPricePostfix;
    private boolean hintOpen;
    private boolean subscribable;
    private boolean showAvailableSubscribeText;
    private boolean shouldShowTildaForSubscribe;
    private double subscribeDiscountRate;
    private String subscribeUnitPrice;
    private String subscribeSalesName;
    private long originalPrice;
    private long productCount;
    /**
     * Boxed so null can mean no rate at all. getDiscountPrefix skips the percentage when it is
     * null, and getDiscountRate maps null to 0.
     */
    private Double discountRate;
    private RatingVO rating;
    /**
     * Defaults to PRODUCT, so isVitaminProuct stays false until setDealType assigns
     * PRODUCT_VITAMIN.
     */
    private EntityType dealType = EntityType.PRODUCT;
    private TravelFilterOptionInfoVO travelFilterOptionInfo;
    private String unitPrice;
    private String searchId;
    private String favoriteId;
    private String categoryId;
    private String categoryLinkCode;
    private String extraInfo;
    private String bundleDescription;
    private String basePriceDescription;
    private String deliveryInformation;
    private String discountName;
    private String salesCountText;
    private long salesCount;
    private int totalSalesCount;
    private String mltUri;
    private boolean swipeToAction;
    private boolean soldOut;
    private String ratingCountText;
    private MapDescriptionVO mapDescription;
    /**
     * Read and written through isRecommendationAvailable and setRecommendationAvailable rather
     * than accessors named after the field.
     */
    private boolean existRecommendation;

    private boolean displayCouponLayout;
    private String appliedCouponSalePricePrefix;
    private String appliedCouponUnitPrice;

    /**
     * Optional localized amounts. Each is handed to PriceWrapper together with the matching raw
     * long amount when the wrapper is built.
     */
    @Nullable
    private CurrencyVO i18nOriginalPrice;
    @Nullable
    private CurrencyVO i18nSalesPrice;
    // Lazily created from the plain price and the i18n price when first requested.
    @Nullable
    private PriceWrapper salesPriceWrapper;
    @Nullable
    private PriceWrapper originalPriceWrapper;

    public String getAppliedCouponSalePricePrefix() {
        return appliedCouponSalePricePrefix;
    }

    public String getAppliedCouponUnitPrice() {
        return appliedCouponUnitPrice;
    }

    public String getBasePriceDescription() {
        return basePriceDescription;
    }

    public String getBundleDescription() {
        return bundleDescription;
    }

    public String getCartStatus() {
        return cartStatusText;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryLinkCode() {
        return categoryLinkCode;
    }

    public EntityType getDealType() {
        return dealType;
    }

    public String getDeliveryInformation() {
        return deliveryInformation;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountName() {
        return discountName;
    }

    /**
     * Picks the label in priority order. A non-empty discountName wins, otherwise a non-null
     * discountRate is formatted with a percent sign, otherwise the result is "". For example,
     * discountName null and discountRate 15.0 gives the formatted 15.0 followed by "%".
     */
    public String getDiscountPrefix() {
        if (StringUtil.isNotEmpty(discountName)) {
            return discountName;
        } else if (discountRate != null) {
            return NumberUtil.formatDoubleOrZero(discountRate) + "%";
        } else {
            return "";
        }
    }

    /**
     * intValue truncates toward zero, so a rate of 12.7 reports 12, and a null rate reports 0.
     */
    public int getDiscountRate() {
        return discountRate != null ? discountRate.intValue() : 0;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getId() {
        return id;
    }

    public MapLocationVO getLocation() {
        return location;
    }

    public MapDescriptionVO getMapDescription() {
        return mapDescription;
    }

    public String getMltUri() {
        return mltUri;
    }

    @NonNull
    public PriceWrapper getOriginalPriceWrapper() {
        // The result is assigned back to the field, so later calls and setOriginalPrice see this
        // same wrapper instance rather than rebuilding one from originalPrice.
        originalPriceWrapper = PriceWrapper.newInstanceIfNotExist(originalPriceWrapper, originalPrice, i18nOriginalPrice);
        return originalPriceWrapper;
    }

    public long getProductCount() {
        return productCount;
    }

    public RatingVO getRating() {
        return rating;
    }

    public String getRatingCountText() {
        return ratingCountText;
    }

    public long getSalesCount() {
        return salesCount;
    }

    public String getSalesCountText() {
        return salesCountText;
    }

    public String getSalesPricePostfix() {
        return salesPricePostfix;
    }

    public String getSalesPricePrefix() {
        return salesPricePrefix;
    }

    @NonNull
    public PriceWrapper getSalesPriceWrapper() {
        // Same caching pattern as the original price: whatever newInstanceIfNotExist returns
        // replaces salesPriceWrapper, including a wrapper supplied earlier through
        // setSalesPriceWrapper.
        salesPriceWrapper = PriceWrapper.newInstanceIfNotExist(salesPriceWrapper, salesPrice, i18nSalesPrice);
        return salesPriceWrapper;
    }

    public String getSearchId() {
        return searchId;
    }

    public double getSubscribeDiscountRate() {
        return subscribeDiscountRate;
    }

    public String getSubscribeSalesName() {
        return subscribeSalesName;
    }

    public String getSubscribeUnitPrice() {
        return subscribeUnitPrice;
    }

    /**
     * Returns "" for any non-subscribable product regardless of the other fields. Otherwise it
     * prefers a non-empty subscribeSalesName, then a positive subscribeDiscountRate with "%". For
     * example, subscribable with an empty name and a rate of 0 still yields "".
     */
    public String getSubscriptionPrefix() {
        if (!isSubscribable()) {
            return "";
        }

        if (StringUtil.isNotEmpty(subscribeSalesName)) {
            return subscribeSalesName;
        } else if (subscribeDiscountRate > 0) {
            return NumberUtil.formatDoubleOrZero(subscribeDiscountRate) + "%";
        }

        return "";
    }

    public String getTitle() {
        return title;
    }

    public int getTotalSalesCount() {
        return totalSalesCount;
    }

    public TravelFilterOptionInfoVO getTravelFilterOptionInfo() {
        return travelFilterOptionInfo;
    }

    public String getType() {
        return type;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public boolean isDisplayCouponLayout() {
        return displayCouponLayout;
    }

    public boolean isHintOpen() {
        return hintOpen;
    }

    public boolean isRecommendationAvailable() {
        return existRecommendation;
    }

    public boolean isShouldShowTildaForSubscribe() {
        return shouldShowTildaForSubscribe;
    }

    public boolean isShowAvailableSubscribeText() {
        return showAvailableSubscribeText;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public boolean isSubscribable() {
        return subscribable;
    }

    public boolean isSwipeToAction() {
        return swipeToAction;
    }

    /**
     * True only for the PRODUCT_VITAMIN deal type; the default PRODUCT gives false.
     */
    public boolean isVitaminProuct() {
        return dealType == EntityType.PRODUCT_VITAMIN;
    }

    public void setAppliedCouponSalePricePrefix(final String appliedCouponSalePricePrefix) {
        this.appliedCouponSalePricePrefix = appliedCouponSalePricePrefix;
    }

    public void setAppliedCouponUnitPrice(final String appliedCouponUnitPrice) {
        this.appliedCouponUnitPrice = appliedCouponUnitPrice;
    }

    public void setBasePriceDescription(final String basePriceDescription) {
        this.basePriceDescription = basePriceDescription;
    }

    public void setBundleDescription(final String bundleDescription) {
        this.bundleDescription = bundleDescription;
    }

    public void setCartStatus(final String cartStatus) {
        this.cartStatusText = cartStatus;
    }

    public void setCategoryId(final String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDealType(final EntityType dealType) {
        this.dealType = dealType;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setDiscountName(final String discountName) {
        this.discountName = discountName;
    }

    public void setDiscountRate(Double discountRate) {
        this.discountRate = discountRate;
    }

    public void setDisplayCouponLayout(final boolean displayCouponLayout) {
        this.displayCouponLayout = displayCouponLayout;
    }

    public void setExtraInfo(final String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFavoriteId(final String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setHintOpen(final boolean hintOpen) {
        this.hintOpen = hintOpen;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setLocation(MapLocationVO location) {
        this.location = location;
    }

    public void setMltUri(String mltUri) {
        this.mltUri = mltUri;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
        // Keeps the raw amount and the cached wrapper in step. The wrapper may still be null if
        // getOriginalPriceWrapper was never called, and whatever setLongAmount returns becomes the
        // new cached wrapper.
        this.originalPriceWrapper = PriceWrapper.setLongAmount(originalPriceWrapper, originalPrice);
    }

    public void setProductCount(long productCount) {
        this.productCount = productCount;
    }

    public void setRating(RatingVO rating) {
        this.rating = rating;
    }

    public void setRatingCountText(String ratingCountText) {
        this.ratingCountText = ratingCountText;
    }

    public void setRecommendationAvailable(boolean recommendationAvailable) {
        this.existRecommendation = recommendationAvailable;
    }

    public void setSalesCount(long salesCount) {
        this.salesCount = salesCount;
    }

    public void setSalesCountText(final String salesCountText) {
        this.salesCountText = salesCountText;
    }

    public void setSalesPricePostfix(final String salesPricePostfix) {
        this.salesPricePostfix = salesPricePostfix;
    }

    public void setSalesPricePrefix(final String salesPricePrefix) {
        this.salesPricePrefix = salesPricePrefix;
    }

    public void setSalesPriceWrapper(@NonNull final PriceWrapper salesPriceWrapper) {
        // Replaces the cached wrapper outright without touching salesPrice or i18nSalesPrice. From
        // then on the wrapper, not those fields, is what getSalesPriceWrapper passes to
        // PriceWrapper.
        this.salesPriceWrapper = salesPriceWrapper;
    }

    public void setSearchId(final String searchId) {
        this.searchId = searchId;
    }

    public void setShouldShowTildaForSubscribe(boolean shouldShowTildaForSubscribe) {
        this.shouldShowTildaForSubscribe = shouldShowTildaForSubscribe;
    }

    public void setShowAvailableSubscribeText(boolean showAvailableSubscribeText) {
        this.showAvailableSubscribeText = showAvailableSubscribeText;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setSubscribable(boolean subscribable) {
        this.subscribable = subscribable;
    }

    public void setSubscribeDiscountRate(double subscribeDiscountRate) {
        this.subscribeDiscountRate = subscribeDiscountRate;
    }

    public void setSubscribeSalesName(String subscribeSalesName) {
        this.subscribeSalesName = subscribeSalesName;
    }

    public void setSubscribeUnitPrice(String subscribeUnitPrice) {
        this.subscribeUnitPrice = subscribeUnitPrice;
    }

    public void setSwipeToAction(boolean swipeToAction) {
        this.swipeToAction = swipeToAction;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setTotalSalesCount(int totalSalesCount) {
        this.totalSalesCount = totalSalesCount;
    }

    public void setTravelFilterOptionInfo(TravelFilterOptionInfoVO travelFilterOptionInfo) {
        this.travelFilterOptionInfo = travelFilterOptionInfo;
    }


    public void setType(final String type) {
        this.type = type;
    }

    public void setUnitPrice(final String unitPrice) {
        this.unitPrice = unitPrice;
    }
}

/*
 * Collects product, vendor item, price, rating, search, source and campaign values into one
 * mutable object. A caller starts from build(), which returns a new instance with every reference
 * field null and every number or flag at zero or false, then chains setters. Each setter assigns
 * one public field and returns this, so the whole chain works on the same object. Because the
 * fields are public, readers access them directly and writers can also bypass the setters. No
 * setter validates, converts or copies its argument.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.i18n.PriceWrapper;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.HashMap;

/**
 * All state is public and mutable, so an instance shared between callers shows every change each
 * of them makes.
 */
public class InitParams implements DTO {
    @Nullable
    public String categoryId;
    @Nullable
    public ImageVO thumbnailImage;
    /**
     * sdpMvp and instanceId are plain ints that default to 0 until their setters run, and nothing
     * here restricts their range.
     */
    public int sdpMvp;
    public int instanceId;
    @Nullable
    public String productId;
    @Nullable
    public String vendorItemId;
    @Nullable
    public String vendorItemPackageId;
    @Nullable
    public String itemId;
    @Nullable
    public String itemProductId;
    /**
     * The numeric subscribe price fields default to 0 and 0.0, while the matching sale and
     * discount values below are strings. This class never converts between the two forms, so each
     * must be filled in the type its reader expects.
     */
    public long subscribeSalesPrice;
    @Nullable
    public String subscribeUnitPrice;
    @Nullable
    public PriceWrapper subscribeSalesPriceWrapper;
    public double subscribeDiscountRate;
    /**
     * Each price string and its PriceWrapper counterpart are independent fields, so setting
     * salePrice does not update salePriceWrapper, nor the other way round.
     */
    @Nullable
    public String salePrice;
    @Nullable
    public PriceWrapper salePriceWrapper;
    @Nullable
    public String originalPrice;
    @Nullable
    public String unitPrice;
    @Nullable
    public String discountRate;
    @Nullable
    public String vendorId;
    @Nullable
    public String productName;
    @Nullable
    public String sourceType;
    @Nullable
    public String subSourceType;
    @Nullable
    public String searchKeyword;
    @Nullable
    public String templateId;
    /**
     * The map is held by reference, so entries the caller adds or removes after setSourceExtra
     * show up here. Its values are untyped Object, and readers must cast them.
     */
    @Nullable
    public HashMap<String, Object> sourceExtra;
    @Nullable
    public String rank;
    /**
     * This is 0.0 on a new instance, which readers cannot tell apart from an explicitly set zero
     * rating.
     */
    public double ratingAverage;
    @Nullable
    public String ratingCountText;
    /**
     * It is false after build() and changes through the fluent path only via setWebSchema.
     */
    public boolean webSchema;
    @Nullable
    public String navigationType;
    @Nullable
    public String campaignId;
    @Nullable
    public String pickType;
    @Nullable
    public String previousActivity;
    @Nullable
    public String previousViewType;
    @Nullable
    public String selectedFilters;
    @Nullable
    public String searchId;
    @Nullable
    public String clickEventId;
    /**
     * This holds the string passed to setIsEGiftPromotion, stored as is. Despite the setter name
     * it is a String, not a boolean, and it is null after build().
     */
    public String egiftPromotion;
    @Nullable
    public String cdpEntryType;
    @Nullable
    public String shareChannel;
    @Nullable
    public String benefitBadge;
    @Nullable
    public String subscriptionIconTextUrl;
    @Nullable
    public ContributionVO contributionCode;
    @Nullable
    public String outboundShippingPlaceId;
    @Nullable
    public String promotionId;
    @Nullable
    public String searchCount;
    @Nullable
    public String vehicleId;
    @Nullable
    public String filterKey;

    @Nullable
    public String vipId;

    @Nullable
    public String korePlacement;
    @Nullable
    public String koreSubPlacement;

    /**
     * Each call to this static factory returns a new blank object, so separate chains never share
     * state.
     */
    @NonNull
    public static InitParams build() {
        return new InitParams();
    }

    /**
     * Like every setter here, this assigns the field and returns this so calls can be chained;
     * calling the same setter twice keeps only the last value.
     */
    @NonNull
    public InitParams setBenefitBadge(@Nullable String benefitBadge) {
        this.benefitBadge = benefitBadge;
        return this;
    }

    @NonNull
    public InitParams setCampaignId(@Nullable String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    @NonNull
    public InitParams setCategoryId(@Nullable String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    @NonNull
    public InitParams setCdpEntryType(@Nullable String cdpEntryType) {
        this.cdpEntryType = cdpEntryType;
        return this;
    }

    @NonNull
    public InitParams setClickEventId(@Nullable String clickEventId) {
        this.clickEventId = clickEventId;
        return this;
    }

    @NonNull
    public InitParams setContributionCode(@Nullable ContributionVO contributionCode) {
        this.contributionCode = contributionCode;
        return this;
    }

    @NonNull
    public InitParams setDiscountRate(@Nullable String discountRate) {
        this.discountRate = discountRate;
        return this;
    }

    /**
     * The argument carries no nullability annotation, but null is accepted and stored like any
     * other value.
     */
    @NonNull
    public InitParams setFilterKey(String filterKey) {
        this.filterKey = filterKey;
        return this;
    }

    @NonNull
    public InitParams setInstanceId(int instanceId) {
        this.instanceId = instanceId;
        return this;
    }

    @NonNull
    public InitParams setIsEGiftPromotion(String egiftPromotion) {
        this.egiftPromotion = egiftPromotion;
        return this;
    }

    @NonNull
    public InitParams setItemId(@Nullable String itemId) {
        this.itemId = itemId;
        return this;
    }

    @NonNull
    public InitParams setItemProductId(@Nullable String itemProductId) {
        this.itemProductId = itemProductId;
        return this;
    }

    @NonNull
    public InitParams setKorePlacement(@Nullable String korePlacement) {
        this.korePlacement = korePlacement;
        return this;
    }

    @NonNull
    public InitParams setKoreSubPlacement(@Nullable String koreSubPlacement) {
        this.koreSubPlacement = koreSubPlacement;
        return this;
    }

    @NonNull
    public InitParams setNavigationType(@Nullable String navigationType) {
        this.navigationType = navigationType;
        return this;
    }

    @NonNull
    public InitParams setOriginalPrice(@Nullable String originalPrice) {
        this.originalPrice = originalPrice;
        return this;
    }

    @NonNull
    public InitParams setOutboundShippingPlaceId(@Nullable String outboundShippingPlaceId) {
        this.outboundShippingPlaceId = outboundShippingPlaceId;
        return this;
    }

    @NonNull
    public InitParams setPickType(@Nullable String pickType) {
        this.pickType = pickType;
        return this;
    }

    @NonNull
    public InitParams setPreviousActivity(@Nullable String previousActivity) {
        this.previousActivity = previousActivity;
        return this;
    }

    @NonNull
    public InitParams setPreviousViewType(@NonNull String previousViewType) {
        this.previousViewType = previousViewType;
        return this;
    }

    @NonNull
    public InitParams setProductId(@Nullable String productId) {
        this.productId = productId;
        return this;
    }

    @NonNull
    public InitParams setProductName(@Nullable String productName) {
        this.productName = productName;
        return this;
    }

    @NonNull
    public InitParams setPromotionId(@Nullable String promotionId) {
        this.promotionId = promotionId;
        return this;
    }

    @NonNull
    public InitParams setRank(@Nullable String rank) {
        this.rank = rank;
        return this;
    }

    @NonNull
    public InitParams setRatingAverage(double ratingAverage) {
        this.ratingAverage = ratingAverage;
        return this;
    }

    @NonNull
    public InitParams setRatingCountText(@Nullable String ratingCountText) {
        this.ratingCountText = ratingCountText;
        return this;
    }

    /**
     * The discountPrice argument is stored in salePrice, and no other price field is touched.
     */
    @NonNull
    public InitParams setSalePrice(@Nullable String discountPrice) {
        this.salePrice = discountPrice;
        return this;
    }

    @NonNull
    public InitParams setSalePriceWrapper(@Nullable PriceWrapper salePriceWrapper) {
        this.salePriceWrapper = salePriceWrapper;
        return this;
    }

    @NonNull
    public InitParams setSdpMvp(int sdpMvp) {
        this.sdpMvp = sdpMvp;
        return this;
    }

    @NonNull
    public InitParams setSearchCount(@Nullable String searchCount) {
        this.searchCount = searchCount;
        return this;
    }

    @NonNull
    public InitParams setSearchId(@Nullable String searchId) {
        this.searchId = searchId;
        return this;
    }

    @NonNull
    public InitParams setSearchKeyword(@Nullable String searchKeyword) {
        this.searchKeyword = searchKeyword;
        return this;
    }

    @NonNull
    public InitParams setSelectedFilters(@Nullable String selectedFilters) {
        this.selectedFilters = selectedFilters;
        return this;
    }

    @NonNull
    public InitParams setShareChannel(@Nullable String shareChannel) {
        this.shareChannel = shareChannel;
        return this;
    }

    /**
     * This keeps the given map itself rather than a copy, and passing null clears any earlier map.
     */
    @NonNull
    public InitParams setSourceExtra(@Nullable HashMap<String, Object> sourceExtra) {
        this.sourceExtra = sourceExtra;
        return this;
    }

    @NonNull
    public InitParams setSourceType(@Nullable String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    @NonNull
    public InitParams setSubSourceType(@Nullable String subSourceType) {
        this.subSourceType = subSourceType;
        return this;
    }

    /**
     * The value is stored as a double exactly as given, with no range check or rounding, so
     * callers and readers must agree on whether it is a fraction or a percentage.
     */
    @NonNull
    public InitParams setSubscribeDiscountRate(double subscribeDiscountRate) {
        this.subscribeDiscountRate = subscribeDiscountRate;
        return this;
    }

    /**
     * This long carries no currency or scale. subscribeUnitPrice and subscribeSalesPriceWrapper
     * are set separately and are not derived from it.
     */
    @NonNull
    public InitParams setSubscribeSalesPrice(long subscribeSalesPrice) {
        this.subscribeSalesPrice = subscribeSalesPrice;
        return this;
    }

    @NonNull
    public InitParams setSubscribeSalesPriceWrapper(@Nullable PriceWrapper subscribeSalesPriceWrapper) {
        this.subscribeSalesPriceWrapper = subscribeSalesPriceWrapper;
        return this;
    }

    /**
     * The subscribePriceUnit argument is stored in the subscribeUnitPrice field.
     */
    @NonNull
    public InitParams setSubscribeUnitPrice(@Nullable String subscribePriceUnit) {
        this.subscribeUnitPrice = subscribePriceUnit;
        return this;
    }

    @NonNull
    public InitParams setSubscriptionIconTextUrl(@Nullable String url) {
        this.subscriptionIconTextUrl = url;
        return this;
    }

    @NonNull
    public InitParams setTemplateId(@Nullable String templateId) {
        this.templateId = templateId;
        return this;
    }

    @NonNull
    public InitParams setThumbnailImage(@Nullable ImageVO thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
        return this;
    }

    @NonNull
    public InitParams setUnitPrice(@Nullable String unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    @NonNull
    public InitParams setVehicleId(@Nullable String vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    @NonNull
    public InitParams setVendorId(@Nullable String vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    @NonNull
    public InitParams setVendorItemId(@Nullable String vendorItemId) {
        this.vendorItemId = vendorItemId;
        return this;
    }

    @NonNull
    public InitParams setVendorItemPackageId(@Nullable String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

    @NonNull
    public InitParams setVipId(@Nullable String vipId) {
        this.vipId = vipId;
        return this;
    }

    /**
     * Like the others, this returns this. For example, build().setProductId(p).setWebSchema(true)
     * yields one object with productId p, webSchema true and every other field at its default.
     */
    @NonNull
    public InitParams setWebSchema(boolean webSchema) {
        this.webSchema = webSchema;
        return this;
    }
}

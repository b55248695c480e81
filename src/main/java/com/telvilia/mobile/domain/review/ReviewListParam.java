/*
 * Carries the query options for one review list request: product, seller, filters, sort, keyword,
 * paging offset, and tab or source keys. The static create methods do not build new objects. Each
 * writes its arguments into one shared instance and returns it, so every reference returned
 * earlier reflects the latest call. Fields a create method leaves out keep whatever an earlier
 * call set, and setters return this so calls chain.
 */
package com.telvilia.mobile.domain.review;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO;

import java.util.List;
import java.util.Map;

public class ReviewListParam {
    /**
     * The single object that every create method overwrites and returns. Calling new
     * ReviewListParam() elsewhere gives an independent object with default field values.
     */
    private static ReviewListParam instance = new ReviewListParam();
    /**
     * Stored by reference as given, so changes the caller later makes to the list show here.
     */
    private List<Integer> ratingFilters;
    @Nullable
    private String tabKey;
    /**
     * Set only by createWithExtraFilters or setExtraFilters. create, createWithOffset and
     * createWithKeys leave it, and tabKey, as the last call left them.
     */
    @Nullable
    private Map<String, ReviewExtraFilterOptionItemVO> extraFilters;
    private String productId;
    private String sellerId;
    private String keyword;
    private int sortType;
    private boolean photoOnly;
    private boolean verifiedOnly;
    private String filterCode;
    /**
     * Paging offset. create and createWithExtraFilters reset it to 0, while createWithOffset and
     * createWithKeys take it from the caller.
     */
    private long offset;
    @Nullable
    private String attributeKey;
    @Nullable
    private String sourceKey;

    /**
     * Clears sourceKey and attributeKey to empty strings and sets offset to 0, so values from a
     * previous createWithKeys or createWithOffset do not carry over.
     */
    public static ReviewListParam create(String productId, String sellerId, List<Integer> ratingFilters, boolean photoOnly, int sortType, boolean verifiedOnly, String keyword, String filterCode) {
        instance.setProductId(productId).setSellerId(sellerId).setRatingFilters(ratingFilters).setPhotoOnly(photoOnly).setSortType(sortType).setVerifiedOnly(verifiedOnly).setKeyword(keyword).setFilterCode(filterCode).setOffset(0L).setSourceKey("").setAttributeKey("");
        return instance;
    }

    /**
     * Same as create except that the offset comes from the caller; both keys are still cleared to
     * empty strings.
     */
    @NonNull
    public static ReviewListParam createWithOffset(@Nullable String productId, @Nullable String sellerId, @Nullable List<Integer> ratingFilters, boolean photoOnly, int sortType, boolean verifiedOnly, @Nullable String keyword, @Nullable String filterCode, long offset) {
        instance.setProductId(productId).setSellerId(sellerId).setRatingFilters(ratingFilters).setPhotoOnly(photoOnly).setSortType(sortType).setVerifiedOnly(verifiedOnly).setKeyword(keyword).setFilterCode(filterCode).setOffset(offset).setSourceKey("").setAttributeKey("");
        return instance;
    }

    /**
     * The only create method that takes attributeKey and sourceKey from its arguments. A null
     * passed here is stored as null, not as an empty string.
     */
    @NonNull
    public static ReviewListParam createWithKeys(@Nullable String productId, @Nullable String sellerId, @Nullable List<Integer> ratingFilters, boolean photoOnly, int sortType, boolean verifiedOnly, @Nullable String keyword, @Nullable String filterCode, long offset, @Nullable String attributeKey, @Nullable String sourceKey) {
        instance.setProductId(productId).setSellerId(sellerId).setRatingFilters(ratingFilters).setPhotoOnly(photoOnly).setSortType(sortType).setVerifiedOnly(verifiedOnly).setKeyword(keyword).setFilterCode(filterCode).setOffset(offset).setAttributeKey(attributeKey).setSourceKey(sourceKey);
        return instance;
    }

    /**
     * Sets tabKey and extraFilters, which the other create methods never touch. They stay on the
     * shared instance until replaced here or by their setters.
     */
    @NonNull
    public static ReviewListParam createWithExtraFilters(@Nullable String productId, @Nullable String sellerId, @Nullable List<Integer> ratingFilters, boolean photoOnly, int sortType, boolean verifiedOnly, @Nullable String keyword, @Nullable String filterCode, @Nullable String tabKey, @Nullable Map<String, ReviewExtraFilterOptionItemVO> extraFilters) {
        instance.setProductId(productId).setSellerId(sellerId).setRatingFilters(ratingFilters).setPhotoOnly(photoOnly).setSortType(sortType).setVerifiedOnly(verifiedOnly).setKeyword(keyword).setFilterCode(filterCode).setTabKey(tabKey).setExtraFilters(extraFilters).setOffset(0L).setSourceKey("").setAttributeKey("");
        return instance;
    }

    /**
     * Each setter assigns one field and returns this, which lets the create methods chain every
     * assignment in one expression.
     */
    public ReviewListParam setPhotoOnly(boolean photoOnly) {
        this.photoOnly = photoOnly;
        return this;
    }

    public ReviewListParam setVerifiedOnly(boolean verifiedOnly) {
        this.verifiedOnly = verifiedOnly;
        return this;
    }

    public ReviewListParam setFilterCode(String filterCode) {
        this.filterCode = filterCode;
        return this;
    }

    @NonNull
    public ReviewListParam setOffset(long offset) {
        this.offset = offset;
        return this;
    }

    @Nullable
    public String getTabKey() {
        return this.tabKey;
    }

    @Nullable
    public String getAttributeKey() {
        return this.attributeKey;
    }

    @Nullable
    public String getSourceKey() {
        return this.sourceKey;
    }

    public int getSortType() {
        return this.sortType;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getSellerId() {
        return this.sellerId;
    }

    public String getKeyword() {
        return this.keyword;
    }

    @Nullable
    public Map<String, ReviewExtraFilterOptionItemVO> getExtraFilters() {
        return this.extraFilters;
    }

    public List<Integer> getRatingFilters() {
        return this.ratingFilters;
    }

    public String getFilterCode() {
        return this.filterCode;
    }

    public long getOffset() {
        return this.offset;
    }

    public boolean isPhotoOnly() {
        return this.photoOnly;
    }

    public boolean isVerifiedOnly() {
        return this.verifiedOnly;
    }

    @NonNull
    public ReviewListParam setTabKey(@Nullable String tabKey) {
        this.tabKey = tabKey;
        return this;
    }

    @NonNull
    public ReviewListParam setAttributeKey(@Nullable String attributeKey) {
        this.attributeKey = attributeKey;
        return this;
    }

    @NonNull
    public ReviewListParam setSourceKey(@Nullable String sourceKey) {
        this.sourceKey = sourceKey;
        return this;
    }

    public ReviewListParam setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    public ReviewListParam setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public ReviewListParam setSellerId(String sellerId) {
        this.sellerId = sellerId;
        return this;
    }

    public ReviewListParam setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @NonNull
    public ReviewListParam setExtraFilters(@Nullable Map<String, ReviewExtraFilterOptionItemVO> extraFilters) {
        this.extraFilters = extraFilters;
        return this;
    }

    public ReviewListParam setRatingFilters(List<Integer> ratingFilters) {
        this.ratingFilters = ratingFilters;
        return this;
    }
}

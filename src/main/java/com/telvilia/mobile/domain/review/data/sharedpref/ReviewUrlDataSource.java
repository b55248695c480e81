/*
 * Defines read-only lookups for the URL strings that review screens call, grouped as detail,
 * reviewable product, template, adventurer and other endpoints. Four getters are declared @NotNull
 * and the rest @Nullable, so callers must handle a missing URL for every getter except those four.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Review 도메인의 URL 데이터 소스
 */
public interface ReviewUrlDataSource {
    @Nullable String getAttachedImageListUrl();
    @Nullable String getAttachedImageListUrlWithAd();
    /**
     * This getter and the next three promise a non-null string, so callers may use the result
     * without a null check.
     */
    @NotNull String getReviewMediaLViewerListUrl();
    @NotNull String getReviewVideoListUrl();
    @NotNull String getReviewUploadVideoStatusUrl();
    @NotNull String getReviewWritableFilterUrl();
    @Nullable String getSellerAttachedImageListUrl();

    // Review Detail URLs
    @Nullable String getReviewDetailUrl();
    @Nullable String getReviewDetailWithAdUrl();
    @Nullable String getReviewSaveUrl();
    @Nullable String getReviewDeleteUrl();

    // Reviewable Product URLs
    @Nullable String getReviewableProductListUrl();
    @Nullable String getReviewableProductListWithConditionUrl();
    @Nullable String getReviewableProductListWithConditionBulkUrl();
    @Nullable String getDeleteReviewableProductUrl();

    // Write/Modify Template URLs
    @Nullable String getWriteTemplateUrl();
    @Nullable String getModifyTemplateUrl();

    // Adventurer URLs
    @Nullable String getAdventurerProductListUrl();
    @Nullable String getReviewAdventurerUrl();

    // Other URLs
    @Nullable String getCoupangSrlUrl();
    @Nullable String getSingleReviewUrl();
}

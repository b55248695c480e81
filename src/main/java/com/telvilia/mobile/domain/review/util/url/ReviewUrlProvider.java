/*
 * Declares the review server URLs used for deletion, saving, video status updates, reviewable
 * product lists, video and media viewer lists, attached image lists, write templates and review
 * detail pages. The delete, save and update-video-status operations each come as a pair: a URL
 * getter plus a getter for its key-value parameters. The list and detail getters take their
 * filters as arguments and return a single String. Among the URL getters, only update video
 * status, the video list and the media viewer list are marked non-null, so callers of every other
 * URL getter must cope with null.
 */
package com.telvilia.mobile.domain.review.util.url;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.dto.ReviewWriteVO;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 상품평 서버 URL 빌더
 */

public interface ReviewUrlProvider {
    @Nullable
    String getReviewDeleteUrl();

    /**
     * The entry list is non-null even when reviewId is null, so the result needs no null check.
     */
    @NotNull
    List<Map.Entry<String, String>> getReviewDeleteUrlParam(@Nullable final String reviewId);

    @Nullable
    String getReviewSaveUrl();

    /**
     * Unlike deletion, the review data argument is required.
     */
    @NotNull
    List<Map.Entry<String, String>> getReviewSaveUrlParam(@NotNull final ReviewWriteVO reviewData);

    @NotNull
    String getUpdateVideoStatusUrl();

    /**
     * All three identifiers may be null, yet the returned entry list is still non-null.
     */
    @NotNull
    List<Map.Entry<String, String>> getUpdateVideoStatusUrlParam(
            @Nullable final String id,
            @Nullable final String vendorItemId,
            @Nullable final String videoUrl);

    @Nullable
    String getReviewAdventurerUrl(final int notEmptyPageSize);

    @Nullable
    String getSingleReviewUrl(@NotNull final String productId);

    @Nullable
    String getWritableFilterUrl(@Nullable final String refreshKey);

    /**
     * size is a primitive int, while pageIndex is passed as a nullable String; language and market
     * are optional.
     */
    @Nullable
    String getReviewableProductListUrl(
            final int size,
            @Nullable final String refreshKey,
            @Nullable final String pageIndex,
            @Nullable final String language,
            @Nullable final String market
    );

    @Nullable
    String getDeleteReviewableProductUrl(@NotNull final String refreshKey);

    /**
     * Dates here are Strings, while getMediaViewerListUrl takes them as Long, so values passed to
     * one cannot be forwarded unchanged to the other.
     */
    @NotNull
    String getReviewVideoListUrl(
            @Nullable final String productId,
            @Nullable final String reviewId,
            final int pageSize,
            @Nullable final String startDate,
            @Nullable final String endDate,
            @Nullable final Theme theme,
            final boolean showProductInfo,
            @Nullable final String language,
            @Nullable final String market
    );

    /**
     * mode is required, and pageSize is a nullable String here, not an int as in the list getters.
     */
    @Nullable
    String getWriteTemplateUrl(
            @NotNull final ReviewConstants.ReviewWriteMode mode,
            @Nullable final String vendorId,
            @Nullable final String pageSize
    );


    /**
     * Only pageSize and showProductInfo are primitives that must always be given; every other
     * filter may be null.
     */
    @NotNull
    String getMediaViewerListUrl(
            final int pageSize,
            @Nullable final String productId,
            @Nullable final String reviewId,
            @Nullable final String vendorItemId,
            @Nullable final String userId,
            @Nullable final String orderIdx,
            @Nullable final Long startDate,
            @Nullable final Long endDate,
            @Nullable final String reviewIdx,
            @Nullable final String rewardsYn,
            @Nullable final String advertisementId,
            @Nullable final Theme theme,
            final boolean showProductInfo,
            @Nullable final String language,
            @Nullable final String market
    );


    @Nullable
    String getAdventurerProductListUrl(final int notEmptyPageSize);


    /**
     * Takes the same String dates, theme, language and market options as the video list, plus
     * nullable rewardsYn and advertisementId.
     */
    @Nullable
    String getAttachedImageListWthAdUrl(
            @Nullable final String productId,
            @Nullable final String vendorId,
            final int pageSize,
            @Nullable final String startDate,
            @Nullable final String endDate,
            @Nullable final Theme theme,
            final boolean showProductInfo,
            @Nullable final String language,
            @Nullable final String market,
            @Nullable final String rewardsYn,
            @Nullable final String advertisementId
    );

    /**
     * Takes only the vendor, the page size and rewardsYn, with no product, date or theme filters.
     */
    @Nullable
    String getSellerAttachedImageListUrl(
            @Nullable final String vendorId, final int pageSize, @Nullable final String rewardsYn);

    @Nullable
    String getReviewableProductListWithBulkUrl();

    @Nullable
    String getCoupangSrlUrl(@NotNull final String srl);

    @Nullable
    String getReviewDetailUrl(@NotNull final String detailId, @Nullable final String rewardsYn);

    /**
     * source is required here, while the plain detail getter has no such argument; advertisementId
     * stays optional.
     */
    @Nullable
    String getReviewDetailWithAdUrl(@NotNull final String detailId,
                                    @NotNull final String source, @Nullable final String advertisementId);
}

/*
 * Fluent builder contract for launching the review list screen. It extends the shared activity
 * intent builder typed on itself, so every setter here and in the parent returns
 * ReviewListRemoteIntentBuilder and calls can chain in any order. Most setters take nullable
 * values, letting callers pass absent fields straight through. Boolean setters switch display
 * modes such as popup, survey expansion and rating-only.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;
import com.telvilia.mobile.platform.rds.theme.Theme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewListRemoteIntentBuilder extends ActivityIntentBuilderInterface<ReviewListRemoteIntentBuilder> {
    /**
     * A no-argument switch: calling it is the whole setting, with no way to turn it back off
     * through this interface.
     */
    @NotNull
    ReviewListRemoteIntentBuilder blockContribution();

    @NotNull
    ReviewListRemoteIntentBuilder productId(@Nullable String productId);

    /**
     * Takes a primitive long, so unlike itemId below it cannot be left null and the caller must
     * supply a value.
     */
    @NotNull
    ReviewListRemoteIntentBuilder vendorItemId(long vendorItemId);

    /**
     * Boxed Long, so null is accepted here, unlike vendorItemId.
     */
    @NotNull
    ReviewListRemoteIntentBuilder itemId(@Nullable Long itemId);

    @NotNull
    ReviewListRemoteIntentBuilder vendorId(@Nullable String vendorId);

    @NotNull
    ReviewListRemoteIntentBuilder roleCode(@Nullable String roleCode);

    @NotNull
    ReviewListRemoteIntentBuilder reviewWritableStyle(@Nullable String reviewWritableStyle);

    @NotNull
    ReviewListRemoteIntentBuilder search(@Nullable String search);

    @NotNull
    ReviewListRemoteIntentBuilder reviewId(@Nullable String reviewId);

    @NotNull
    ReviewListRemoteIntentBuilder sortBy(@Nullable String sortBy);

    /**
     * The parameter is named extraParams while the method keeps the review prefix; only the method
     * name is visible to callers.
     */
    @NotNull
    ReviewListRemoteIntentBuilder reviewExtraParams(@Nullable String extraParams);

    @NotNull
    ReviewListRemoteIntentBuilder reviewCategoryId(@Nullable String reviewCategoryId);

    @NotNull
    ReviewListRemoteIntentBuilder searchQuery(@Nullable String searchQuery);

    @NotNull
    ReviewListRemoteIntentBuilder llmKeywordId(@Nullable String llmKeywordId);

    @NotNull
    ReviewListRemoteIntentBuilder optionAmount(@Nullable String optionAmount);

    /**
     * 리뷰에서 선택한 사이즈 보여주기 여부
     */
    @NotNull
    ReviewListRemoteIntentBuilder isSizeReviewShown(boolean isSizeReviewShown);

    @NotNull
    ReviewListRemoteIntentBuilder isPopUp(boolean isPopUp);

    @NotNull
    ReviewListRemoteIntentBuilder isDdp(boolean isDdp);

    @NotNull
    ReviewListRemoteIntentBuilder expandSurvey(boolean expandSurvey);

    @NotNull
    ReviewListRemoteIntentBuilder isSurveyAvailable(boolean isSurveyAvailable);

    @NotNull
    ReviewListRemoteIntentBuilder isRatingOnly(boolean isRatingOnly);

    @NotNull
    ReviewListRemoteIntentBuilder sdpVisitKey(@Nullable String sdpVisitKey);

    /**
     * The method name uses GNB in capitals while the parameter uses hideGnb; Java matches calls by
     * the method name only.
     */
    @NotNull
    ReviewListRemoteIntentBuilder hideGNB(boolean hideGnb);

    @NotNull
    ReviewListRemoteIntentBuilder sourceType(@Nullable String sourceType);

    @NotNull
    ReviewListRemoteIntentBuilder invoker(@Nullable String invoker);

    /**
     * Accepts a nullable Theme from the shared design-system package.
     */
    @NotNull
    ReviewListRemoteIntentBuilder theme(@Nullable Theme theme);

    /**
     * Uses a set prefix unlike its siblings but still returns the builder, so it chains like the
     * others.
     */
    @NotNull
    ReviewListRemoteIntentBuilder setMarket(@Nullable String market);
}

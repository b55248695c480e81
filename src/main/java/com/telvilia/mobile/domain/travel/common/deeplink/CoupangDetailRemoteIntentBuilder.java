/*
 * Declares the chained setter surface for building an activity intent toward a Coupang detail
 * screen. Every setter returns the builder itself, so calls can be strung together before the
 * terminal method that ActivityIntentBuilderInterface supplies. Search context (id, keyword,
 * keyword type, rank, count), item identifiers, logging objects and display flags are each set by
 * their own method.
 */
package com.telvilia.mobile.domain.travel.common.deeplink;

import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The type argument is this interface itself, so inherited methods typed on that parameter also
 * return this builder and keep the chain unbroken.
 */
public interface CoupangDetailRemoteIntentBuilder extends ActivityIntentBuilderInterface<CoupangDetailRemoteIntentBuilder> {

    @NotNull
    CoupangDetailRemoteIntentBuilder blockContribution();

    @NotNull
    CoupangDetailRemoteIntentBuilder categoryId(@Nullable String categoryId);

    @NotNull
    CoupangDetailRemoteIntentBuilder channel(@Nullable String channel);

    @NotNull
    CoupangDetailRemoteIntentBuilder contribution(@Nullable ContributionVO contribution);

    @NotNull
    CoupangDetailRemoteIntentBuilder coupangSrl(@Nullable String coupangSrl);

    @NotNull
    CoupangDetailRemoteIntentBuilder daysOptionContainer(@Nullable DaysOptionHolder daysOptionContainer);

    @NotNull
    CoupangDetailRemoteIntentBuilder itemId(@Nullable String itemId);

    /**
     * Takes a primitive int, so unlike the String setters it cannot be given null; a caller with
     * no value must still pass a number.
     */
    @NotNull
    CoupangDetailRemoteIntentBuilder mabItemId(int mabItemId);

    @NotNull
    CoupangDetailRemoteIntentBuilder productImage(@Nullable String productImage);

    @NotNull
    CoupangDetailRemoteIntentBuilder recommendation(@Nullable RecommendationVO recommendation);

    @NotNull
    CoupangDetailRemoteIntentBuilder searchCount(@Nullable String searchCount);

    @NotNull
    CoupangDetailRemoteIntentBuilder searchId(@Nullable String searchId);

    @NotNull
    CoupangDetailRemoteIntentBuilder searchKeyword(@Nullable String searchKeyword);

    @NotNull
    CoupangDetailRemoteIntentBuilder searchKeywordType(@Nullable String searchKeywordType);

    @NotNull
    CoupangDetailRemoteIntentBuilder searchRank(@Nullable String searchRank);

    /**
     * A primitive boolean, so a call passes true or false and never null.
     */
    @NotNull
    CoupangDetailRemoteIntentBuilder showCalendar(boolean showCalendar);

    @NotNull
    CoupangDetailRemoteIntentBuilder sourceType(@Nullable String sourceType);

    @NotNull
    CoupangDetailRemoteIntentBuilder vendorItemId(@Nullable String vendorItemId);
}

/*
 * Declares a narrower chained builder for a deal detail screen. It shares the search,
 * contribution, recommendation, calendar and identifier setters of the sibling builders but has no
 * channel, itemId, productImage, sourceType or vendorItemId setter. Each setter accepts a nullable
 * value and is annotated to return a non-null builder.
 */
package com.telvilia.mobile.domain.travel.common.deeplink;

import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Self-typed like its siblings, so setters and inherited methods chain as
 * DealDetailRemoteIntentBuilder.
 */
public interface DealDetailRemoteIntentBuilder extends ActivityIntentBuilderInterface<DealDetailRemoteIntentBuilder> {

    @NotNull
    DealDetailRemoteIntentBuilder blockContribution();

    @NotNull
    DealDetailRemoteIntentBuilder categoryId(@Nullable String categoryId);

    @NotNull
    DealDetailRemoteIntentBuilder contribution(@Nullable ContributionVO contribution);

    @NotNull
    DealDetailRemoteIntentBuilder coupangSrl(@Nullable String coupangSrl);

    @NotNull
    DealDetailRemoteIntentBuilder daysOptionContainer(@Nullable DaysOptionHolder daysOptionContainer);

    /**
     * A primitive int, so this value can never be null, unlike the String and object parameters
     * around it.
     */
    @NotNull
    DealDetailRemoteIntentBuilder mabItemId(int mabItemId);

    @NotNull
    DealDetailRemoteIntentBuilder recommendation(@Nullable RecommendationVO recommendation);

    @NotNull
    DealDetailRemoteIntentBuilder searchCount(@Nullable String searchCount);

    @NotNull
    DealDetailRemoteIntentBuilder searchId(@Nullable String searchId);

    @NotNull
    DealDetailRemoteIntentBuilder searchKeyword(@Nullable String searchKeyword);

    @NotNull
    DealDetailRemoteIntentBuilder searchKeywordType(@Nullable String searchKeywordType);

    @NotNull
    DealDetailRemoteIntentBuilder searchRank(@Nullable String searchRank);

    /**
     * A primitive boolean, so a call passes true or false and never null.
     */
    @NotNull
    DealDetailRemoteIntentBuilder showCalendar(boolean showCalendar);
}

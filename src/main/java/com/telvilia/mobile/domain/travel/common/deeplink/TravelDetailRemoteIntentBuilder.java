/*
 * Declares the widest of the three detail builders: it has every Coupang builder setter except
 * channel, plus subSourceType alongside sourceType. Calls chain because each setter returns this
 * interface, annotated non-null. Every object or String parameter is annotated nullable, so
 * callers may pass null for values they lack.
 */
package com.telvilia.mobile.domain.travel.common.deeplink;

import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Self-typed, so methods inherited from ActivityIntentBuilderInterface that are typed on the
 * parameter return TravelDetailRemoteIntentBuilder and the chain keeps this interface's setters in
 * reach.
 */
public interface TravelDetailRemoteIntentBuilder extends ActivityIntentBuilderInterface<TravelDetailRemoteIntentBuilder> {

    @NotNull
    TravelDetailRemoteIntentBuilder blockContribution();

    @NotNull
    TravelDetailRemoteIntentBuilder categoryId(@Nullable String categoryId);

    @NotNull
    TravelDetailRemoteIntentBuilder contribution(@Nullable ContributionVO contribution);

    @NotNull
    TravelDetailRemoteIntentBuilder coupangSrl(@Nullable String coupangSrl);

    @NotNull
    TravelDetailRemoteIntentBuilder daysOptionContainer(@Nullable DaysOptionHolder daysOptionContainer);

    @NotNull
    TravelDetailRemoteIntentBuilder itemId(@Nullable String itemId);

    /**
     * A primitive int, so there is no null case; a caller with no value must still pass a number.
     */
    @NotNull
    TravelDetailRemoteIntentBuilder mabItemId(int mabItemId);

    @NotNull
    TravelDetailRemoteIntentBuilder productImage(@Nullable String productImage);

    @NotNull
    TravelDetailRemoteIntentBuilder recommendation(@Nullable RecommendationVO recommendation);

    @NotNull
    TravelDetailRemoteIntentBuilder searchCount(@Nullable String searchCount);

    @NotNull
    TravelDetailRemoteIntentBuilder searchId(@Nullable String searchId);

    @NotNull
    TravelDetailRemoteIntentBuilder searchKeyword(@Nullable String searchKeyword);

    @NotNull
    TravelDetailRemoteIntentBuilder searchKeywordType(@Nullable String searchKeywordType);

    @NotNull
    TravelDetailRemoteIntentBuilder searchRank(@Nullable String searchRank);

    @NotNull
    TravelDetailRemoteIntentBuilder showCalendar(boolean showCalendar);

    @NotNull
    TravelDetailRemoteIntentBuilder sourceType(@Nullable String sourceType);

    /**
     * Paired with sourceType; only this builder of the three declares it, so code written against
     * the Coupang or Deal builders cannot set it.
     */
    @NotNull
    TravelDetailRemoteIntentBuilder subSourceType(@Nullable String subSourceType);

    @NotNull
    TravelDetailRemoteIntentBuilder vendorItemId(@Nullable String vendorItemId);
}

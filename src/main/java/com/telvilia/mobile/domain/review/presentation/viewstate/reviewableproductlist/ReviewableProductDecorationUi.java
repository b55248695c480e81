/*
 * Immutable decoration settings for an entry in the reviewable-product list: a nullable divider
 * type and whether to show the swipe guide. equals, hashCode and toString all cover both fields,
 * so two settings match only when both values agree.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist;

import com.telvilia.mobile.domain.review.dto.WritableReviewDividerType;

import org.jetbrains.annotations.Nullable;

public final class ReviewableProductDecorationUi {

    /**
     * Null is allowed and counts as a value of its own in equals and hashCode.
     */
    @Nullable
    private final WritableReviewDividerType dividerType;

    private final boolean showSwipeGuide;

    public ReviewableProductDecorationUi(@Nullable WritableReviewDividerType dividerType, boolean showSwipeGuide) {
        this.dividerType = dividerType;
        this.showSwipeGuide = showSwipeGuide;
    }

    @Nullable
    public final WritableReviewDividerType getDividerType() {
        return this.dividerType;
    }

    public final boolean getShowSwipeGuide() {
        return this.showSwipeGuide;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReviewableProductDecorationUi)) return false;

        ReviewableProductDecorationUi that = (ReviewableProductDecorationUi) o;
        // The divider types are compared by reference with !=, so two nulls match but a null and a
        // non-null never do.
        if (dividerType != that.dividerType) {
            return false;
        }
        return showSwipeGuide == that.showSwipeGuide;
    }

    @Override
    public int hashCode() {
        // A null divider adds 0, so with null and showSwipeGuide true the result is 0 * 31 + 1231
        // = 1231. With showSwipeGuide false it is 1237.
        return ((dividerType == null ? 0 : dividerType.hashCode()) * 31) + Boolean.hashCode(showSwipeGuide);
    }

    @Override
    public String toString() {
        return "ReviewableProductDecorationUi(dividerType=" + dividerType + ", showSwipeGuide=" + showSwipeGuide + ")";
    }
}

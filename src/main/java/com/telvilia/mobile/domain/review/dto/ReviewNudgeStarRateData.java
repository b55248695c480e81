/*
 * Immutable value pairing a star rate with a flag for whether to show the call-to-action. It
 * defines field-wise equals, hashCode and toString.
 */
package com.telvilia.mobile.domain.review.dto;

public final class ReviewNudgeStarRateData {
    private final int starRate;
    private final boolean shouldShowCTA;

    public ReviewNudgeStarRateData(int starRate, boolean shouldShowCTA) {
        this.starRate = starRate;
        this.shouldShowCTA = shouldShowCTA;
    }

    public final boolean getShouldShowCTA() {
        return shouldShowCTA;
    }

    public final int getStarRate() {
        return starRate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReviewNudgeStarRateData)) {
            return false;
        } else {
            ReviewNudgeStarRateData data = (ReviewNudgeStarRateData) other;
            if (this.starRate != data.starRate) {
                return false;
            } else {
                return this.shouldShowCTA == data.shouldShowCTA;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields the usual 31-multiplier way. For starRate 4 with the flag true, the
        // result is 4 * 31 + 1231 = 1355. With the flag false, Boolean.hashCode gives 1237, so the
        // result is 1361.
        return Integer.hashCode(this.starRate) * 31 + Boolean.hashCode(this.shouldShowCTA);
    }

    @Override
    public String toString() {
        return "ReviewNudgeStarRateData(starRate=" + this.starRate + ", shouldShowCTA=" + this.shouldShowCTA + ")";
    }
}

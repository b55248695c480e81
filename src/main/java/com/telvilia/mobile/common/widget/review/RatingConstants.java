/*
 * Holds the rating widget's shared limits: five stars and a zero default rating value.
 */
package com.telvilia.mobile.common.widget.review;

public final class RatingConstants {
    public static final int MAX_RATING_COUNT = 5;

    public static final int DEFAULT_RATING_VALUE_WRITE = 0;

    private RatingConstants() {}
}

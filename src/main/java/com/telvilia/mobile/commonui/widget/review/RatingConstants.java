/*
 * Shared rating limits: five stars per row and a zero default rating value.
 */
package com.telvilia.mobile.commonui.widget.review;

import android.annotation.SuppressLint;

@SuppressLint("CoupangRestrictedPackage")
public final class RatingConstants {

    public static final int MAX_RATING_COUNT = 5;

    public static final int DEFAULT_RATING_VALUE_WRITE = 0;
}

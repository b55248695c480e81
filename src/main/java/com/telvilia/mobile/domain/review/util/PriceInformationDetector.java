/*
 * Contract for checking review text for price information; text may be null.
 */
package com.telvilia.mobile.domain.review.util;

import org.jetbrains.annotations.Nullable;

public interface PriceInformationDetector {
    boolean isContainPriceInfo(@Nullable String reviewContents);
}

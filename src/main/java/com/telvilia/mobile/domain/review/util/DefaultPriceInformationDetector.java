/*
 * Fallback price detector that reports no price information for any review text.
 */
package com.telvilia.mobile.domain.review.util;

public final class DefaultPriceInformationDetector implements PriceInformationDetector {

    @Override
    public boolean isContainPriceInfo(String reviewContents) {
        return false;
    }
}

/*
 * Flags review text that has digits before 元, NTD or TWD, or digits after $, NTD or TWD, with at
 * most one whitespace between them.
 */
package com.telvilia.mobile.domain.review.util;

import java.util.regex.Pattern;

public final class TwPriceInformationDetector implements PriceInformationDetector {
    private final Pattern pattern;

    public TwPriceInformationDetector() {
        this.pattern = Pattern.compile("([\\d]+[\\s]{0,1}元)|(\\$[\\s]{0,1}[\\d]+)|(NTD[\\s]{0,1}[\\d]+)|([\\d]+[\\s]{0,1}NTD)|(TWD[\\s]{0,1}[\\d]+)|([\\d]+[\\s]{0,1}TWD)");
    }

    @Override
    public boolean isContainPriceInfo(String reviewContents) {
        // find() searches anywhere in the text, so "costs NTD 500" is true, and null is false.
        return reviewContents != null && this.pattern.matcher(reviewContents).find();
    }
}

/*
 * Flags review text that has digits before 원 or ₩, or digits after ₩, with at most one whitespace
 * between them.
 */
package com.telvilia.mobile.domain.review.util;

import java.util.regex.Pattern;

public final class KrPriceInformationDetector implements PriceInformationDetector {
    private final Pattern pattern;

    public KrPriceInformationDetector() {
        this.pattern = Pattern.compile("([\\d]+[\\s]{0,1}원)|([\\d]+[\\s]{0,1}₩)|(₩[\\s]{0,1}[\\d]+)");
    }

    @Override
    public boolean isContainPriceInfo(String reviewContents) {
        // find() matches anywhere in the text, so "paid 3000 원 total" is true, and null is false.
        return reviewContents != null && this.pattern.matcher(reviewContents).find();
    }
}

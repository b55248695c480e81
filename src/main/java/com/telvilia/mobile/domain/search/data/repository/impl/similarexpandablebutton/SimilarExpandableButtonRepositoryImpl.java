/*
 * Decides whether an expandable button may animate by comparing a per-instance counter with a
 * maximum count read from response extra data. shouldAnimateSimilarExpandableButton checks only
 * that the maximum is above zero, canAnimateSimilarExpandableButton checks that the counter is
 * still below it, and callers raise the counter through incrementSimilarExpandedButtonCount.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.similarexpandablebutton;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.domain.search.data.repository.contract.similarexpandablebutton.SimilarExpandableButtonRepository;

import java.util.Map;

public final class SimilarExpandableButtonRepositoryImpl implements SimilarExpandableButtonRepository {
    /**
     * Starts at zero and is not reset here, so the limit counts across this object's whole
     * lifetime.
     */
    private int expandedButtonCount;

    @Override
    public boolean canAnimateSimilarExpandableButton(@Nullable final Map<String, ?> extraResponseData) {
        // With a maximum of 3 this is true at counts 0, 1 and 2 and false after the third
        // increment; a missing maximum gives 0, so it is false.
        return expandedButtonCount < parseMaxCount(extraResponseData);
    }

    @Override
    public void incrementSimilarExpandedButtonCount() {
        expandedButtonCount++;
    }

    @Override
    public boolean shouldAnimateSimilarExpandableButton(@Nullable final Map<String, ?> extraResponseData) {
        return parseMaxCount(extraResponseData) > 0;
    }

    private int parseMaxCount(@Nullable final Map<String, ?> extraResponseData) {
        int maxCount = 0;

        // Null or empty data yields 0, which makes both public checks return false.
        if (extraResponseData == null || extraResponseData.isEmpty()) {
            return maxCount;
        }

        final Object maxCountObject = extraResponseData.get(ExtraDataType.SIMILAR_EXPANDABLE_BUTTON_MAX_COUNT.getValue());
        // The value is read through toString, so an Integer 3 and a String "3" both give 3; a
        // non-numeric value such as "abc" makes Integer.parseInt throw NumberFormatException.
        String maxCountString = maxCountObject != null ? maxCountObject.toString() : null;
        if (maxCountString != null) {
            maxCount = Integer.parseInt(maxCountString);
        }

        return maxCount;
    }
}

/*
 * Measures how long a page was shown and sends that duration with a page id and a list of labels.
 * Call start first, add labels with addSegment at any time, then call logElapsed to report.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging.renew;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewBaseFragmentLogInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityTimeLogInteractor {
    private String pageId;
    /**
     * Never cleared, so every logElapsed call reports all labels added so far.
     */
    private List<String> segments = new ArrayList<>();
    /**
     * Stays 0 until start runs, so logElapsed before start reports the raw current time in
     * milliseconds rather than a duration.
     */
    private long startTime = 0;

    public ActivityTimeLogInteractor(@NonNull String pageId) {
        this.pageId = pageId;
    }

    /**
     * Null and empty values are dropped, so adding "a", "", "b" later joins to "a,b".
     */
    public void addSegment(String value) {
        if (StringUtil.isNotEmpty(value)) {
            segments.add(value);
        }
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void logElapsed() {
        // Duration is now minus startTime in milliseconds, for example 5300 - 2000 gives "3300";
        // with no labels the joined string is empty.
        ReviewBaseFragmentLogInteractor.logFragmentsExposedDuration(
            String.valueOf(System.currentTimeMillis() - startTime),
            String.valueOf(pageId),
            TextUtils.join(",", segments)
        );
    }
}

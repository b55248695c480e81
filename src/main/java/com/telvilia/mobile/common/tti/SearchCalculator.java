/*
 * Computes a TTI range from the first API's DOM range start to the latest of the SUBMIT time
 * point, every API request end and every image range end. Returns null when there are no APIs or
 * the start falls after the end.
 */
package com.telvilia.mobile.common.tti;

import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.tti.Calculator;
import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.TimePoint;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.List;

public class SearchCalculator implements Calculator {
    @Override
    public Profile.Range calculate(Timeline timeline, List<Profile.Api> apis, List<Profile.Image> images) {
        if (CollectionUtil.isEmpty(apis)) {
            return null;
        }

        long startAt = apis.get(0).getDomRange().startTime;

        // Example: a DOM start of 100, SUBMIT at 150, API ends at 300 and 420, and an image end at
        // 510 give the range 100 to 510.
        long endAt = timeline.getPoint(TimePoint.Name.SUBMIT).getTime();

        for (Profile.Api api: apis) {
            if (endAt < api.getRequestRange().endTime) {
                endAt = api.getRequestRange().endTime;
            }
        }

        for(Profile.Image image: images) {
            if (endAt < image.getRange().endTime) {
                endAt = image.getRange().endTime;
            }
        }

        if (startAt <= endAt) {
            return Profile.Range.create(startAt, endAt);
        }

        return null;
    }
}

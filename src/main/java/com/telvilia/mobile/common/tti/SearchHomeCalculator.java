/*
 * Computes a TTI range whose start is the REQUEST time point moved earlier by the
 * CREATE-to-INFLATED span. The end is the latest of SUBMIT, every API request end and every image
 * range end. Returns null without APIs, without a REQUEST point, or when the start exceeds the
 * end.
 */
package com.telvilia.mobile.common.tti;

import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.tti.Calculator;
import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.TimePoint;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.List;

public class SearchHomeCalculator implements Calculator {
    @Override
    public Profile.Range calculate(Timeline timeline, List<Profile.Api> apis, List<Profile.Image> images) {
        if (CollectionUtil.isEmpty(apis)
                || timeline.getPoint(TimePoint.Name.REQUEST) == null) {
            return null;
        }

        // The request start is shifted back by the time spent inflating the screen
        long domTime = timeline.getPoint(TimePoint.Name.INFLATED).getTime()
                - timeline.getPoint(TimePoint.Name.CREATE).getTime();
        // Example: CREATE at 1000, INFLATED at 1080 and REQUEST at 1100 give domTime 80 and
        // startAt 1020.
        long startAt = timeline.getPoint(TimePoint.Name.REQUEST).getTime() - domTime;

        long endAt = timeline.getPoint(TimePoint.Name.SUBMIT).getTime();
        for (Profile.Api api: apis) {
            if (endAt < api.getRequestRange().endTime) {
                endAt = api.getRequestRange().endTime;
            }
        }

        for (Profile.Image image: images) {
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

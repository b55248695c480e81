/*
 * Computes the time-to-interact range. It starts at the CREATE point and ends at the latest of
 * SUBMIT, every API's request-range end and every image's range end.
 */
package com.telvilia.mobile.tti;

import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.TimePoint;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.List;

public class BasicCalculator implements Calculator {
    protected long getSubmitTime(Timeline timeline) {
        return timeline.getPoint(TimePoint.Name.SUBMIT).getTime();
    }

    protected long getCreateTime(Timeline timeline) {
        return timeline.getPoint(TimePoint.Name.CREATE).getTime();
    }

    /**
     * Example: CREATE 100, SUBMIT 400, an API request end of 520 and an image end of 480 give
     * 100..520. It returns null when start is after end.
     */
    @Override
    public Profile.Range calculate(Timeline timeline, List<Profile.Api> apis, List<Profile.Image> images) {
        long start = getCreateTime(timeline);
        long end = getSubmitTime(timeline);
        for (Profile.Api api : apis) {
            if (end < api.getRequestRange().endTime) {
                end = api.getRequestRange().endTime;
            }
        }
        for (Profile.Image image : images) {
            if (end < image.getRange().endTime) {
                end = image.getRange().endTime;
            }
        }
        return start > end ? null : Profile.Range.create(start, end);
    }
}

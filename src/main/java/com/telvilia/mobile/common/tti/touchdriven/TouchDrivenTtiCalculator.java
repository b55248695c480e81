/*
 * Makes the TTI interval start at the timeline's CREATE time point, overriding how the base
 * calculator picks its start time.
 */
package com.telvilia.mobile.common.tti.touchdriven;

import com.telvilia.mobile.tti.BasicCalculator;
import com.telvilia.mobile.tti.metrics.TimePoint;
import com.telvilia.mobile.tti.metrics.Timeline;

public class TouchDrivenTtiCalculator extends BasicCalculator {

    /**
     * Constructor 호출 시점으로 재정의
     */
    @Override
    protected long calculateStartTime(final Timeline timeline) {
        return timeline.getTimePoint(TimePoint.Name.CREATE).getTime();
    }
}

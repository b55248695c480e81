/*
 * Gives the base calculator brand-shop endpoints. The submit time is the BOUND point. The create
 * time is the REQUEST point moved back by the gap from CREATE to INFLATED, the same start the
 * analyzer uses for its TOTAL bar.
 */
package com.telvilia.mobile.domain.brandshop.tti;

import com.telvilia.mobile.tti.BasicCalculator;
import com.telvilia.mobile.tti.metrics.TimePoint;
import com.telvilia.mobile.tti.metrics.Timeline;

public class BrandShopSearchResultCalculator extends BasicCalculator {

    @Override
    protected long getSubmitTime(final Timeline timeline) {
        return timeline.getPoint(TimePoint.Name.BOUND).getTime();
    }

    @Override
    protected long getCreateTime(final Timeline timeline) {
        // Example: REQUEST at 200, INFLATED at 160 and CREATE at 100 give a create time of 200 -
        // 60 = 140.
        return timeline.getPoint(TimePoint.Name.REQUEST).getTime()
                -
                (
                        timeline.getPoint(TimePoint.Name.INFLATED).getTime()
                                -
                                timeline.getPoint(TimePoint.Name.CREATE).getTime()
                );
    }
}

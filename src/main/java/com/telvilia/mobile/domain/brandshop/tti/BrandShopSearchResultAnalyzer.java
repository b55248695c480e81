/*
 * Changes the time-to-interactive timeline for brand shop search results. The base analyzer first
 * records the single API as usual, and then the TOTAL bar it made is replaced by one that runs
 * from a shifted REQUEST time to the BOUND point.
 */
package com.telvilia.mobile.domain.brandshop.tti;

import com.telvilia.mobile.tti.BasicAnalyzer;
import com.telvilia.mobile.tti.error.NoMetricsError;
import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.TimeBar;
import com.telvilia.mobile.tti.metrics.TimePoint;
import com.telvilia.mobile.tti.metrics.Timeline;

public class BrandShopSearchResultAnalyzer extends BasicAnalyzer {

    @Override
    protected void recordSingleApi(Timeline timeline, Profile.Api api) throws NoMetricsError {
        super.recordSingleApi(timeline, api);
        // The base class's TOTAL bar is removed first, so the bar added below is the only TOTAL
        // entry. Example: with CREATE at 100, INFLATED at 160, REQUEST at 200 and BOUND at 500,
        // the bar runs from 200 - 60 = 140 to 500.
        timeline.getBars().remove(TimeBar.Name.TOTAL);
        // The total bar starts at the request, moved back by the time spent between create and inflate
        timeline.addBar(TimeBar.create(
                TimeBar.Name.TOTAL,
                timeline.getPoint(TimePoint.Name.REQUEST).getTime()
                        -
                        (
                                timeline.getPoint(TimePoint.Name.INFLATED).getTime()
                                        -
                                        timeline.getPoint(TimePoint.Name.CREATE).getTime()

                        ),
                timeline.getPoint(TimePoint.Name.BOUND).getTime())
        );
    }
}

/*
 * Checks a screen-loading timeline and its API profiles, then adds derived time bars to that
 * timeline. measure first throws the error of the first API profile that carries one. It then
 * throws InternalError if the create, inflated or submit point is missing. Once all three points
 * exist, it records inflating, binding and total bars. When the first API profile has both a DOM
 * range and a layout range, it also registers request, response, received and bound points and the
 * bars between them.
 */
package com.telvilia.mobile.commonui.filter.tti;

import com.telvilia.mobile.tti.Analyzer;
import com.telvilia.mobile.tti.error.InternalError;
import com.telvilia.mobile.tti.error.NetworkError;
import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.TimeBar;
import com.telvilia.mobile.tti.metrics.TimePoint;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class FilterTtiAnalyzer implements Analyzer {
    @Override
    public void measure(@Nullable Timeline timeline, @Nullable List apiProfileList, @Nullable List imageProfileList) throws InternalError, NetworkError {
        // The first API profile that recorded an error aborts the measurement
        Profile.Api failedApi = null;
        if(apiProfileList != null) {
            Iterator iterator = apiProfileList.iterator();

            while(iterator.hasNext()) {
                Profile.Api it = (Profile.Api)iterator.next();
                if(it.getError() != null) {
                    failedApi = it;
                    break;
                }
            }
        }

        if(failedApi != null) {
            throw failedApi.getError();
        } else if(timeline != null?timeline.getPoint(TimePoint.Name.CREATE) == null:true) {
            // A null timeline makes this condition true, so when no API profile failed, a null
            // timeline always ends here with the create-point error.
            throw new InternalError("Not found create point");
        } else if(timeline != null?timeline.getPoint(TimePoint.Name.INFLATED) == null:true) {
            throw new InternalError("Not found inflate point");
        } else if(timeline != null?timeline.getPoint(TimePoint.Name.SUBMIT) == null:true) {
            throw new InternalError("Not found submit point");
        } else {
            TimeBar bar;
            if(timeline != null) {
                // Inflating spans create to inflated, binding spans inflated to submit, and total
                // spans create to submit. All three points are known to exist at this stage
                // because of the checks above.
                bar = TimeBar.create(TimeBar.Name.INFLATING, timeline.getPoint(TimePoint.Name.CREATE), timeline.getPoint(TimePoint.Name.INFLATED));
                timeline.addBar(bar);
            }

            if(timeline != null) {
                bar = TimeBar.create(TimeBar.Name.BINDING, timeline.getPoint(TimePoint.Name.INFLATED), timeline.getPoint(TimePoint.Name.SUBMIT));
                timeline.addBar(bar);
            }

            if(timeline != null) {
                TimePoint submitPoint = timeline.getPoint(TimePoint.Name.SUBMIT);
                if(submitPoint != null) {
                    bar = TimeBar.create(TimeBar.Name.TOTAL, timeline.getPoint(TimePoint.Name.CREATE), submitPoint);
                    timeline.addBar(bar);
                    if(apiProfileList != null) {
                        // Reads the DOM range and the layout range from the first API profile. The
                        // network points are added only when both ranges are present.
                        Profile.Api api = (Profile.Api)apiProfileList.get(0);
                        if(api != null) {
                            Profile.Range domRange = api.getDomRange();
                            if(domRange != null) {
                                Profile.Api firstApi = (Profile.Api)apiProfileList.get(0);
                                if(firstApi != null) {
                                    Profile.Range layoutRange = firstApi.getLayoutRange();
                                    if(layoutRange != null) {
                                        // Request and response come from the start and end of the
                                        // DOM range, and received comes from the end of the layout
                                        // range. Bound reuses the submit time, so the second
                                        // binding bar runs from received data to submit.
                                        timeline.registerPoint(TimePoint.create(TimePoint.Name.REQUEST, domRange.startTime));
                                        timeline.registerPoint(TimePoint.create(TimePoint.Name.RESPONSE, domRange.endTime));
                                        timeline.registerPoint(TimePoint.create(TimePoint.Name.RECEIVED, layoutRange.endTime));
                                        timeline.registerPoint(TimePoint.create(TimePoint.Name.BOUND, submitPoint.getTime()));
                                        timeline.addBar(TimeBar.create(TimeBar.Name.NETWORK, timeline.getPoint(TimePoint.Name.REQUEST), timeline.getPoint(TimePoint.Name.RESPONSE)));
                                        timeline.addBar(TimeBar.create(TimeBar.Name.BINDING, timeline.getPoint(TimePoint.Name.RECEIVED), timeline.getPoint(TimePoint.Name.BOUND)));
                                        timeline.addBar(TimeBar.create(TimeBar.Name.TOTAL, timeline.getPoint(TimePoint.Name.CREATE), timeline.getPoint(TimePoint.Name.SUBMIT)));
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}

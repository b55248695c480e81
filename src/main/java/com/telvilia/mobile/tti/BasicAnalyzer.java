/*
 * Turns a screen's timeline and its API and image metrics into duration bars, writing every result
 * into the shared Timeline in place. measure first rethrows any API error and runs the image
 * check. It then requires CREATE, INFLATED and SUBMIT points, adds the INFLATING bar, records
 * network, binding and total bars by one of three paths chosen by API count, and finally adds an
 * image-loading bar.
 */
package com.telvilia.mobile.tti;

import androidx.annotation.NonNull;

import com.telvilia.mobile.tti.error.InternalError;
import com.telvilia.mobile.tti.error.NetworkError;
import com.telvilia.mobile.tti.error.NoMetricsError;
import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.TimeBar;
import com.telvilia.mobile.tti.metrics.TimePoint;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.List;

public class BasicAnalyzer implements Analyzer {
    public BasicAnalyzer() {
    }

    /**
     * With no APIs, binding and total end at SUBMIT. With one API, its own ranges are used. With
     * several, their ranges are merged. These protected hooks are the places a subclass can change
     * each path.
     */
    private void recordApiTimes(@NonNull Timeline timeline, @NonNull List<Profile.Api> apis) throws NoMetricsError {
        switch (apis.size()) {
            case 0:
                recordFallbackTimes(timeline);
                break;
            case 1:
                recordSingleApi(timeline, apis.get(0));
                break;
            default:
                recordMultipleApis(timeline, apis);
                break;
        }
    }

    /**
     * With no images, no bar is added. Otherwise the bar runs from the earliest start to the
     * latest end over all images. For example, ranges 100..300 and 150..250 give one bar from 100
     * to 300.
     */
    private void recordImageTimes(@NonNull Timeline timeline, @NonNull List<Profile.Image> images) throws NoMetricsError {
        if (images.isEmpty()) {
            return;
        }
        // Sentinel extremes let the first image set both bounds.
        long earliest = Long.MAX_VALUE;
        long latest = Long.MIN_VALUE;
        for (Profile.Image image : images) {
            if (image.getRange() == null) {
                throw new NoMetricsError("Not found image time");
            }
            if (earliest > image.getRange().startTime) {
                earliest = image.getRange().startTime;
            }
            if (latest < image.getRange().endTime) {
                latest = image.getRange().endTime;
            }
        }
        timeline.addBar(TimeBar.ofTimes(TimeBar.Name.IMAGE_LOADING, earliest, latest));
    }

    /**
     * Walks the list in order and rethrows the first API's stored error, so later APIs are not
     * inspected.
     */
    private static void checkApiErrors(List<Profile.Api> apis) throws NetworkError {
        for (Profile.Api api : apis) {
            if (api.getError() != null) {
                throw api.getError();
            }
        }
    }

    /**
     * Stops at the first image that meets the condition below and throws NoMetricsError.
     */
    private static void checkImageErrors(List<Profile.Image> images) throws NoMetricsError {
        for (Profile.Image image : images) {
            if (image.getRange() == null || image.isLoaded()) {
                throw new NoMetricsError("Not found image network time");
            }
        }
    }

    /**
     * Used when there are no APIs, so no NETWORK bar is added. Binding is taken from INFLATED to
     * SUBMIT, and total from CREATE to SUBMIT. It relies on measure having already checked that
     * these three points exist.
     */
    protected void recordFallbackTimes(@NonNull Timeline timeline) {
        timeline.addBar(TimeBar.ofPoints(
                TimeBar.Name.BINDING,
                timeline.getPoint(TimePoint.Name.INFLATED),
                timeline.getPoint(TimePoint.Name.SUBMIT)));
        timeline.addBar(TimeBar.ofPoints(
                TimeBar.Name.TOTAL,
                timeline.getPoint(TimePoint.Name.CREATE),
                timeline.getPoint(TimePoint.Name.SUBMIT)));
    }

    /**
     * The dom range gives the NETWORK bar and the request range gives the BINDING bar; a missing
     * range aborts with NoMetricsError before anything is written. TOTAL runs from CREATE to
     * BOUND, not to SUBMIT.
     */
    protected void recordSingleApi(@NonNull Timeline timeline, @NonNull Profile.Api api) throws NoMetricsError {
        if (api.getDomRange() == null) {
            throw new NoMetricsError("Not found network time");
        }
        if (api.getRequestRange() == null) {
            throw new NoMetricsError("Not found binding time");
        }

        // The points are registered first because the bars below read them back through getPoint.
        timeline.registerPoint(TimePoint.of(TimePoint.Name.REQUEST, api.getDomRange().startTime));
        timeline.registerPoint(TimePoint.of(TimePoint.Name.RESPONSE, api.getDomRange().endTime));
        timeline.registerPoint(TimePoint.of(TimePoint.Name.RECEIVED, api.getRequestRange().startTime));
        timeline.registerPoint(TimePoint.of(TimePoint.Name.BOUND, api.getRequestRange().endTime));
        timeline.addBar(TimeBar.ofPoints(
                TimeBar.Name.NETWORK,
                timeline.getPoint(TimePoint.Name.REQUEST),
                timeline.getPoint(TimePoint.Name.RESPONSE)
        ));
        timeline.addBar(TimeBar.ofPoints(
                TimeBar.Name.BINDING,
                timeline.getPoint(TimePoint.Name.RECEIVED),
                timeline.getPoint(TimePoint.Name.BOUND)
        ));
        timeline.addBar(TimeBar.ofPoints(
                TimeBar.Name.TOTAL,
                timeline.getPoint(TimePoint.Name.CREATE),
                timeline.getPoint(TimePoint.Name.BOUND)
        ));
    }

    /**
     * Merges all APIs into one span per phase: NETWORK runs from the smallest dom start to the
     * largest dom end, and BINDING runs from the smallest request start to the largest request
     * end. For example, dom 10..40 with request 45..60, plus dom 20..50 with request 55..70, give
     * NETWORK 10..50, BINDING 45..70 and TOTAL CREATE..70. Any API missing a range fails the whole
     * measurement.
     */
    protected void recordMultipleApis(@NonNull Timeline timeline, @NonNull List<Profile.Api> apis) throws NoMetricsError {
        long requestMin = Long.MAX_VALUE;
        long responseMax = Long.MIN_VALUE;
        long bindMax = Long.MIN_VALUE;
        long receiveMin = Long.MAX_VALUE;
        for (Profile.Api api : apis) {
            if (api.getDomRange() == null) {
                throw new NoMetricsError("Not found network time");
            }
            if (api.getRequestRange() == null) {
                throw new NoMetricsError("Not found binding time");
            }
            if (requestMin > api.getDomRange().startTime) {
                requestMin = api.getDomRange().startTime;
            }
            if (responseMax < api.getDomRange().endTime) {
                responseMax = api.getDomRange().endTime;
            }
            if (receiveMin > api.getRequestRange().startTime) {
                receiveMin = api.getRequestRange().startTime;
            }
            if (bindMax < api.getRequestRange().endTime) {
                bindMax = api.getRequestRange().endTime;
            }
        }

        timeline.registerPoint(TimePoint.of(TimePoint.Name.REQUEST, requestMin));
        timeline.registerPoint(TimePoint.of(TimePoint.Name.RESPONSE, responseMax));
        timeline.registerPoint(TimePoint.of(TimePoint.Name.RECEIVED, receiveMin));
        timeline.registerPoint(TimePoint.of(TimePoint.Name.BOUND, bindMax));
        timeline.addBar(TimeBar.ofPoints(
                TimeBar.Name.NETWORK,
                timeline.getPoint(TimePoint.Name.REQUEST),
                timeline.getPoint(TimePoint.Name.RESPONSE)
        ));
        timeline.addBar(TimeBar.ofPoints(
                TimeBar.Name.BINDING,
                timeline.getPoint(TimePoint.Name.RECEIVED),
                timeline.getPoint(TimePoint.Name.BOUND)
        ));
        timeline.addBar(TimeBar.ofPoints(
                TimeBar.Name.TOTAL,
                timeline.getPoint(TimePoint.Name.CREATE),
                timeline.getPoint(TimePoint.Name.BOUND)
        ));
    }

    @Override
    public void measure(@NonNull Timeline timeline,
                        @NonNull List<Profile.Api> apis,
                        @NonNull List<Profile.Image> images) throws InternalError, NetworkError, NoMetricsError {
        checkApiErrors(apis);
        checkImageErrors(images);

        // These points are checked up front because the INFLATING bar, the fallback path and TOTAL
        // all read them.
        if (timeline.getPoint(TimePoint.Name.CREATE) == null) {
            throw new InternalError("Not found create point");
        }
        if (timeline.getPoint(TimePoint.Name.INFLATED) == null) {
            throw new InternalError("Not found inflate point");
        }
        if (timeline.getPoint(TimePoint.Name.SUBMIT) == null) {
            throw new InternalError("Not found submit point");
        }

        timeline.addBar(TimeBar.ofPoints(
                TimeBar.Name.INFLATING,
                timeline.getPoint(TimePoint.Name.CREATE),
                timeline.getPoint(TimePoint.Name.INFLATED)));
        // If API recording throws, the INFLATING bar has already been added to the timeline.
        recordApiTimes(timeline, apis);
        recordImageTimes(timeline, images);
    }
}

/*
 * Turns per-API timing profiles from a product list load into timeline points and bars.
 * recordMultipleApis scans every API's network and binding ranges once, keeping the earliest start
 * and latest end of each range, and it also sums the binding durations. It then registers four
 * points and builds network, binding and total bars from them. The binding bar is either the
 * wall-clock span or the summed cost, depending on whether the ranges leave gaps.
 */
package com.telvilia.mobile.domain.plp.monitoring.tti;

import com.telvilia.mobile.tti.BasicAnalyzer;
import com.telvilia.mobile.tti.error.NoMetricsError;
import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.TimeBar;
import com.telvilia.mobile.tti.metrics.TimePoint;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.List;

public final class ProductListAnalyzer extends BasicAnalyzer {
  @Override
  protected void recordMultipleApis(Timeline timeline, List apiList) throws NoMetricsError {
    // Null inputs leave the timeline unchanged. An empty list skips the loop, so the points are
    // registered with the Long.MAX_VALUE and Long.MIN_VALUE starting values.
    if (timeline == null) return;
    if (apiList == null) return;

    // These starting values make the first API replace every extreme. Despite its name,
    // firstNetworkResponseTime keeps the latest network end.
    long firstNetworkRequestTime = Long.MAX_VALUE;
    long firstNetworkResponseTime = Long.MIN_VALUE;
    long bindingCost = 0;
    long firstBindingRequestTime = Long.MAX_VALUE;
    long lastBindingResponseTime = Long.MIN_VALUE;

    // This is an unchecked cast: any element that is not a Profile.Api throws ClassCastException.
    for (Profile.Api api : (List<Profile.Api>) apiList) {
      // The dom range is read as the network span and the request range as the binding span. A
      // missing range on any API throws NoMetricsError before any point is registered, even when
      // earlier APIs were complete.
      final Profile.Range network = api.getDomRange();
      final Profile.Range binding = api.getRequestRange();
      if (null == network) throw new NoMetricsError("Not found network time");
      if (null == binding) throw new NoMetricsError("Not found binding time");

      final long nS = network.startTime;
      final long nE = network.endTime;
      final long bS = binding.startTime;
      final long bE = binding.endTime;

      if (firstNetworkRequestTime > nS) firstNetworkRequestTime = nS;
      if (firstNetworkResponseTime < nE) firstNetworkResponseTime = nE;
      if (firstBindingRequestTime > bS) firstBindingRequestTime = bS;
      if (lastBindingResponseTime < bE) lastBindingResponseTime = bE;
      // Adds each binding duration to a running total, which is compared later with the overall
      // span to detect gaps.
      bindingCost += bE - bS;
    }
    timeline.registerPoint(TimePoint.create(TimePoint.Name.REQUEST, firstNetworkRequestTime));
    timeline.registerPoint(TimePoint.create(TimePoint.Name.RESPONSE, firstNetworkResponseTime));
    timeline.registerPoint(TimePoint.create(TimePoint.Name.RECEIVED, firstBindingRequestTime));
    timeline.registerPoint(TimePoint.create(TimePoint.Name.BOUND, lastBindingResponseTime));

    timeline.addBar(TimeBar.fromPoints(TimeBar.Name.NETWORK, timeline.getPoint(TimePoint.Name.REQUEST), timeline.getPoint(TimePoint.Name.RESPONSE)));
    long rangedBindingTime = lastBindingResponseTime - firstBindingRequestTime;
    // Example: binding ranges 100–150 and 300–340 give a cost of 90 and a span of 240, so the bar
    // runs from 100 to 190. Overlapping ranges 100–200 and 150–250 give a cost of 200 against a
    // span of 150, so the bar runs from RECEIVED to BOUND, 100 to 250.
    if (rangedBindingTime > bindingCost) {
      // Binding ranges have gaps between them, so only the summed binding cost is counted
      final TimeBar bindingBar = TimeBar.fromTimes(TimeBar.Name.BINDING, firstBindingRequestTime, bindingCost + firstBindingRequestTime);
      timeline.addBar(bindingBar);
    } else {
      timeline.addBar(TimeBar.fromPoints(TimeBar.Name.BINDING, timeline.getPoint(TimePoint.Name.RECEIVED), timeline.getPoint(TimePoint.Name.BOUND)));
    }
    // CREATE is read from the timeline, but this method never registers it; only the four points
    // above are registered here.
    timeline.addBar(TimeBar.fromPoints(TimeBar.Name.TOTAL, timeline.getPoint(TimePoint.Name.CREATE), timeline.getPoint(TimePoint.Name.BOUND)));
  }
}

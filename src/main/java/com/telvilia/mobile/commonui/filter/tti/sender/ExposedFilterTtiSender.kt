/*
 * Sends a filter_exposed_tti event through FluentLogger for a single screen load, using the timing
 * helpers and carrier and network values inherited from FilterTtiSender. bounce sends a record
 * with its flag set to true and almost no timings. log sends the full set of bar durations, with
 * the flag set to false.
 */
package com.telvilia.mobile.commonui.filter.tti.sender

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.filter.tti.schema.FilterExposedTti
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.tti.metrics.TimeBar
import com.telvilia.mobile.tti.metrics.Timeline

class ExposedFilterTtiSender (
    deviceUser: DeviceUser
) : FilterTtiSender(deviceUser) {

    override fun bounce(
      timeline: Timeline, parameters: Map<String, Any?>,
      apis: List<Profile.Api>,
      images: List<Profile.Image>, ixid: String,
      reason: String?
    ) {
        // The arguments are positional, so their order must match FilterExposedTti.Builder. reason
        // is not passed to getExtras, so these extras carry no reason entry.
        val builder = FilterExposedTti.Builder(
            "filter_exposed_tti", null, null, null, ixid, operator, activeNetworkType,
            null, null, null, true, null, 0L,
            getExtras(timeline, parameters, apis, images))
        FluentLogger.newEvent().schema(builder.build()).send()
    }

    override fun log(
      timeline: Timeline, parameters: Map<String, Any?>, apis: List<Profile.Api>,
      images: List<Profile.Image>, ixid: String
    ) {
        // Sums the layout durations of the APIs. An API without a layoutRange adds 0, so durations
        // of 30 and null give 30.
        var parseTime = 0L
        for (api in apis) {
            parseTime += api.layoutRange()?.duration ?: 0L
        }
        // barDuration turns any missing bar into 0, so a timeline lacking NETWORK still produces
        // an event.
        FluentLogger.newEvent().schema(
            FilterExposedTti.Builder(
                "filter_exposed_tti", null,
                getDataSize(parameters),
                barDuration(timeline.getBar(TimeBar.Name.NETWORK)),
                ixid, operator, activeNetworkType,
                images.imageLoadSpan(),
                barDuration(timeline.getBar(TimeBar.Name.BINDING)),
                barDuration(timeline.getBar(TimeBar.Name.INFLATING)),
                false, parseTime,
                barDuration(timeline.getBar(TimeBar.Name.TIME_TO_INTERACT)),
                getExtras(timeline, parameters, apis, images))
                .build()).send()
    }
}

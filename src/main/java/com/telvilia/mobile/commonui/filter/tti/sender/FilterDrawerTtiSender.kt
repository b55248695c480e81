/*
 * Sends a FilterDrawerPerfTti event for the filter drawer, tagged with the domain and page given
 * at construction. bounce marks the event with a true flag and leaves most timings null or 0. log
 * fills the parse, interact, inflate, bind and network durations plus the data size, and sets the
 * flag to false. The network type and operator come from FilterTtiSender.
 */
package com.telvilia.mobile.commonui.filter.tti.sender

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.filter.tti.schema.FilterDrawerPerfTti
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.tti.metrics.TimeBar
import com.telvilia.mobile.tti.metrics.Timeline

class FilterDrawerTtiSender(
  private val domain: String,
  private val page: String,
  deviceUser: DeviceUser
) :
  FilterTtiSender(deviceUser) {

	override fun bounce(
	  timeline: Timeline, parameters: Map<String, Any?>,
	  apis: List<Profile.Api>, images: List<Profile.Image>,
	  ixid: String, reason: String?
	) {
		// The third argument is always an empty string, for both bounce and log.
		FluentLogger.newEvent().schema(
		  FilterDrawerPerfTti.Builder(
			domain, page, "",
			null, 0L, true, null, null, null,
			activeNetworkType, operator, ixid,
			null, null, null, getExtras(timeline, parameters, apis, images)
		).build()).send()
	}

	override fun log(
	  timeline: Timeline, parameters: Map<String, Any?>, apis: List<Profile.Api>,
	  images: List<Profile.Image>, ixid: String
	) {
		// Same accumulation as in ExposedFilterTtiSender: an API with no layoutRange contributes
		// 0.
		var parseDuration: Long = 0
		for (api in apis) {
			parseDuration += api.layoutRange()?.duration ?: 0L
		}
		// The argument order here differs from FilterExposedTti's, so each value must be kept in
		// the slot FilterDrawerPerfTti.Builder expects.
		FluentLogger.newEvent().schema(
		  FilterDrawerPerfTti.Builder(
			domain, page, "", parseDuration,
			barDuration(timeline.getBar(TimeBar.Name.TIME_TO_INTERACT)), false,
			barDuration(timeline.getBar(TimeBar.Name.INFLATING)), barDuration(
			  timeline.getBar(
				TimeBar.Name.BINDING
			)
		  ), 0L, activeNetworkType, operator, ixid,
			barDuration(timeline.getBar(TimeBar.Name.NETWORK)), getDataSize(parameters),
			null, getExtras(timeline, parameters, apis, images)
		).build()).send()
	}
}

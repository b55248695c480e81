/*
 * Computes the measured autocomplete range. It starts at the timeline's create time and ends at
 * the latest of the submit time, any API request range end and any image range end.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete

import com.telvilia.mobile.tti.BasicCalculator
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.tti.metrics.Timeline

class AutocompleteTtiCalculator : BasicCalculator() {
    override fun calculate(timeline: Timeline, apis: MutableList<Profile.Api>, images: MutableList<Profile.Image>): Profile.Range {
        val createdTime: Long = getCreateTime(timeline)

        // The submit time is pushed to the latest end among API bindings and image loads
        var submitTime = getSubmitTime(timeline)

        for (api in apis) {
            api.getRequestRange()?.apply {
                if (submitTime < endTime) {
                    submitTime = endTime
                }
            }
        }

        for (image in images) {
            image.getRange()?.apply {
                if (submitTime < endTime) {
                    submitTime = endTime
                }
            }
        }

        // Null ranges are skipped, so create 100, submit 900, an API end of 1200 and an image end
        // of 1100 give a range from 100 to 1200.
        return Profile.Range.create(createdTime, submitTime)
    }
}

/*
 * Implements Sender with empty log and bounce bodies, so the timeline, parameters, API and image
 * profiles, ixid and reason passed to either are dropped.
 */
package com.telvilia.mobile.common.tti

import android.os.Bundle

import com.telvilia.mobile.tti.Sender
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.tti.metrics.Timeline

class TimelineTrace : Sender {
    override fun log(timeline: Timeline, parameters: Bundle, apis: List<Profile.Api>, images: List<Profile.Image>, ixid: String) {

    }

    override fun bounce(timeline: Timeline, parameters: Bundle, apis: List<Profile.Api>, images: List<Profile.Image>, ixid: String, reason: String) {
    }

    companion object
}

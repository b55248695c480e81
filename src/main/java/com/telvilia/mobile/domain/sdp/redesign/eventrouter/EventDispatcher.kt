/*
 * Gives dispatchers a shared hook that builds an EventHelper from a Context, using EventHelperImpl
 * by default.
 */
package com.telvilia.mobile.domain.sdp.redesign.eventrouter

import android.content.Context
import com.telvilia.mobile.domain.sdp.redesign.utility.EventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.EventHelperImpl

interface EventDispatcher {

    fun createEventHelper(context: Context) : EventHelper = EventHelperImpl(context)
}

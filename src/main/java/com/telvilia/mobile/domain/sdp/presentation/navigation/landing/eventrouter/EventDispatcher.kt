/*
 * Contract for dispatchers that receive routed actions; createEventHelper defaults to an
 * EventHelperImpl for the given context, and implementers may override it.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter

import android.content.Context
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.domain.sdp.util.EventHelperImpl

interface EventDispatcher {

    fun processAction(context: Context, action: ActionInfo)

    fun createEventHelper(context: Context): EventHelper {
        return EventHelperImpl(context)
    }
}

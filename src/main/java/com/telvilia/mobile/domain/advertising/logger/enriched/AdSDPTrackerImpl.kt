/*
 * Forwards product-detail-page events to registered ad trackings as timeline entries. Trackings
 * are keyed by their getEventId value, so event and quit only reach a tracking when given that
 * same id. Only the five types mapped in toSdpEventName are recorded, with an "sdp." prefix; other
 * types and unknown ids are ignored.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched

import com.telvilia.mobile.domain.advertising.logger.AdEnrichedTracking
import com.telvilia.mobile.domain.advertising.logger.AdSDPTracker

class AdSDPTrackerImpl : AdSDPTracker {
    private val trackings = HashMap<String /* clickId */, AdEnrichedTracking>()

    private fun toSdpEventName(eventType: String): String? {
        return when (eventType) {
            "favorite.add" -> "sdp.favorite.add"
            "favorite.remove" -> "sdp.favorite.remove"
            "cart" -> "sdp.cart"
            "buy" -> "sdp.buy"
            "back" -> "sdp.back"
            else -> null
        }
    }

    override fun enter(clickId: String, pageName: String?, countryCode: String?, traceId: String?) {

    }

    override fun event(clickId: String, eventType: String) {
        val timeline = toSdpEventName(eventType)
        if (timeline != null) {
            trackings[clickId]?.addTimeline(timeline)
        }
    }

    override fun quit(clickId: String) {
        // After removal, events for this id are ignored until the tracking is registered again.
        trackings.remove(clickId)
    }

    override fun registerTracking(tracking: AdEnrichedTracking) {
        trackings[tracking.getEventId()] = tracking
    }

    override fun unregisterTracking(tracking: AdEnrichedTracking) {
        trackings.remove(tracking.getEventId())
    }
}

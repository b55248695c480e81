/*
 * Holds a web event id, which is taken from the event store when the companion first loads, and
 * string keys for an event name and notify fields.
 */
package com.telvilia.mobile.domain.eats

import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.event.webevent.WebEventManager

class EatsInCoupangConstant {
    companion object {
        val webEventId: IWebEventId = WebEventManager.getEventStore().newId()

        const val ROCKETPAY_EATSWEB_COMPLETE = "rocketpay.eatsweb.complete"
        const val NOTIFY_EVENT_KEY_REASON = "reason"
        const val NOTIFY_EVENT_KEY_URL = "url"
    }
}

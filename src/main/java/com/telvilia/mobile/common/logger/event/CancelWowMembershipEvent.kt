/*
 * Field-less market event; logging writes only its name and the vendor under the MarketData tag.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

class CancelWowMembershipEvent : MarketEvent() {

    override val eventName get() = "cancel_WOW_membership"

    override fun logEvent(vendor: String) {

        L.b("MarketData", "[=== $eventName $vendor ===]")

    }
}

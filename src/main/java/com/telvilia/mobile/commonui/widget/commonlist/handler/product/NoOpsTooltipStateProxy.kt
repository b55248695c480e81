/*
 * Tooltip state proxy that treats every tooltip as unseen, emits no closed tooltips and ignores
 * all updates.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import io.reactivex.rxjava3.core.Flowable

object NoOpsTooltipStateProxy : TooltipStateProxy {

    override fun isTooltipSeenAlready(tooltipId: String): Boolean {
        return false
    }

    override fun observeClosedTooltips(): Flowable<Any> {
        // Completes at once without items, so subscribers never receive a closure.
        return Flowable.empty()
    }

    override fun markTooltipAsSeen(tooltipId: String) {
        // no op
    }

    override fun closeTooltip(tooltipId: String) {
        // no op
    }

    override fun updateSearchId(searchId: String) {
        // no op
    }
}

/*
 * Consumes a custom view event with the popup-banner action name by showing the banner entity's
 * popup through PopupManager; every other event returns false.
 */
package com.telvilia.mobile.domain.plp.common.widget.eventhandler

import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.domain.plp.common.widget.popup.PopupManager

class PopupBannerEventHandler(
        private val popupManager: PopupManager
): ViewEventHandler {
    companion object {
        const val ACTION = "popup-banner-event-action"
    }

    override fun handle(viewEvent: ViewEvent?): Boolean {
        // A null event fails the first check through the safe call, so viewEvent is non-null past
        // this point.
        if (viewEvent?.action != ViewEvent.Action.CUSTOM || viewEvent.actionName != ACTION) {
            return false
        }

        val entity = viewEvent.entity
        if (entity is BannerEntity) {
            // A banner entity without a popup leaves the event unconsumed.
            entity.popupBanner?.let { popupBanner ->
                popupManager.show(popupBanner)
                return true
            }
        }

        return false
    }
}

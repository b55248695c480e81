/*
 * Logs a same-day tag impression through the given interactor when a CUSTOM event named ACTION
 * carries a ProductVitaminEntity. The checks run in order (action, name, entity type), and the
 * first one that fails returns false.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.commonui.widget.list.action.SamedayTagLoggingInteractor

class SamedayTagImpressionEventHandler(
    private val loggingInteractor: SamedayTagLoggingInteractor
) : ViewEventHandler {
    override fun handle(viewEvent: ViewEvent?): Boolean {
        if (viewEvent?.action != ViewEvent.Action.CUSTOM) return false
        if (viewEvent.name != ACTION) return false
        // The elvis returns false for a null entity or an entity of another type.
        val capturedProductVitaminEntity = viewEvent.entity as? ProductVitaminEntity ?: return false
        // The impression is keyed only by the entity's searchId, which is passed on as it is.
        val searchId = capturedProductVitaminEntity.searchId
        loggingInteractor.logImpression(searchId)
        return true
    }

    companion object {
        const val ACTION = "same-day-tag-impression"
    }
}

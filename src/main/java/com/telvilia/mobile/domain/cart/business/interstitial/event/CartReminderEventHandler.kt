/*
 * Routes custom list view events to CartReminderPresenter by event name. The events cover adding
 * to and removing from the cart, impression logging, original or better bundle choices with the
 * current checked state, and link clicks. It returns true only when a name matches. Null events,
 * other actions, missing entities and unknown names return false and leave the event unhandled.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.event

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.CartReminderPresenter
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.handleBetterValueClick
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.requestBetterValue

class CartReminderEventHandler(
    private val presenter: CartReminderPresenter
) : ViewEventHandler {

    override fun handle(viewEvent: ViewEvent?): Boolean {
        if (viewEvent == null || viewEvent.action != ViewEvent.Action.CUSTOM) {
            return false
        }

        // An entity is required for every named event, so a null one returns false before the name
        // is compared.
        val data: CommonListEntity = viewEvent.entity ?: return false

        when (viewEvent.name) {
            EVENT_ADD_TO_CART -> {
                presenter.onAddClick(data, viewEvent.position)
                return true
            }
            EVENT_REMOVE_FROM_CART -> {
                presenter.onRemoveClick(data, viewEvent.position)
                return true
            }
            EVENT_GO_TO_SDP -> {
                presenter.logItemImpression(data, viewEvent.position)
                return true
            }
            EVENT_REMINDER_ORIGINAL_BUNDLE -> {
                // The checked state may have no current value, and null is passed as false, so an
                // unset state reaches handleBetterValueClick as false.
                presenter.handleBetterValueClick(data, viewEvent.position, presenter.getCheckedState().currentValue() ?: false)
                return true
            }
            EVENT_REMINDER_BETTER_BUNDLE -> {
                // This uses the same null-to-false rule, but the choice goes to requestBetterValue
                // instead.
                presenter.requestBetterValue(data, viewEvent.position, presenter.getCheckedState().currentValue() ?: false)
                return true
            }
            EVENT_REMINDER_FRESH_HOME_LINK -> {
                presenter.onLinkClicked(data)
                return true
            }
            EVENT_REMINDER_CATEGORY_LINK -> {
                presenter.onCategoryLinkClicked(data)
                return true
            }
        }

        return false
    }

    /**
     * Names are compared exactly with viewEvent.name, so the view raising a custom event must send
     * one of these strings.
     */
    companion object {
        const val EVENT_ADD_TO_CART = "cart_reminder_add_to_cart"
        const val EVENT_REMOVE_FROM_CART = "cart_reminder_remove_from_cart"
        const val EVENT_GO_TO_SDP = "event_go_to_sdp"
        const val EVENT_REMINDER_ORIGINAL_BUNDLE = "event_reminder_original_bundle"
        const val EVENT_REMINDER_BETTER_BUNDLE = "event_reminder_better_bundle"
        const val EVENT_REMINDER_FRESH_HOME_LINK = "event_reminder_fresh_home_link"
        const val EVENT_REMINDER_CATEGORY_LINK = "event_reminder_category_link"
    }
}

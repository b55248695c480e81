/*
 * Handles landing view events by passing product entities to the presenter's onProductClick.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.event

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.CartReminderPresenter

class CartReminderLandingEventHandler(
    private val presenter: CartReminderPresenter
) : ViewEventHandler {

    override fun handle(viewEvent: ViewEvent?): Boolean {
        if (viewEvent == null || viewEvent.action != ViewEvent.Action.LANDING) {
            return false
        }

        val data: CommonListEntity? = viewEvent.entity

        // The is-check smart-casts the entity to CartInterstitialProductEntity for onProductClick,
        // and null or other entity types fall through to false.
        if (data is CartInterstitialProductEntity) {
            presenter.onProductClick(data)
            return true
        }

        return false
    }
}

/*
 * Handles handle-bar events for the review list page and acts only on cart-add. It closes the bar,
 * uses the fragment's linkParser to pull the "url" value out of the event's link, then asks the
 * fragment's view model to add to cart and open with the event params and the fragment's theme.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.IHandleBar

class OptionHandleBarEventProcessor(
    private val fragment: ProductReviewListPageFragment
) : HandleBarEventProcessor {
    override fun onEvent(handleBar: IHandleBar, event: HandleBarEvent, eventInfo: EventInfo?): Boolean {
        // Returns true only for EVENT_CART_ADD with a url found; every other event returns false.
        return when (event) {
            HandleBarEvent.EVENT_CART_ADD -> {
                handleBar.close()
                val linkParser = fragment.linkParser
                // The bar is already closed when a missing url makes this return false.
                val url = linkParser.getValueFromScheme(eventInfo?.url, "url") ?: return false
                fragment.viewModel.addToCartAndOpenPac(url, eventInfo?.params, fragment.theme)
                true
            }
            else -> false
        }
    }
}

/*
 * Function object that passes each first-purchase banner view state it receives to the fragment's
 * handleFirstPurchaseViewState method.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.FirstPurchaseBannerViewState

class FirstPurchaseStateObserver(private val fragment: CartPaginationFragment) : Function1<FirstPurchaseBannerViewState, Unit> {
    override fun invoke(p1: FirstPurchaseBannerViewState) = fragment.handleFirstPurchaseViewState(p1)
}

/*
 * Holds one cart product entity and its resource wrapper for the timer presenter, with a per-item
 * CompositeDisposable for that item's timer subscription.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.legacy

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity

import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class CartTimerModelItem(
    val entity: CartInterstitialProductEntity? = null,
    val wrapper: ResourceWrapper? = null
) {
    val disposables = CompositeDisposable()
    /**
     * When there is no entity this is 0, so the elapsed time the presenter computes equals the raw
     * current time.
     */
    val createTime = entity?.createTime ?: 0L

    fun setSoldOut(soldOut: Boolean) {
        entity?.product?.setSoldOut(soldOut)
    }
}

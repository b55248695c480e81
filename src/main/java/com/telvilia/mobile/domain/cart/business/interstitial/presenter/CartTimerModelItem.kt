/*
 * Model for one countdown row: it keeps a product entity, that entity's creation time and a
 * CompositeDisposable of its own, so replacing the item also gives the presenter a new, empty
 * disposable set.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presenter

import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import io.reactivex.disposables.CompositeDisposable

class CartTimerModelItem(item: CartInterstitialProductEntity? = null) {
    private val entity: CartInterstitialProductEntity? = item
    private val disposables = CompositeDisposable()
    /**
     * Read once at construction, so later changes to the entity do not move it; a null item gives
     * 0.
     */
    private val createTime: Long = item?.getCreateTime() ?: 0

    fun getCreateTime(): Long {
        return createTime
    }

    fun getDisposables(): CompositeDisposable {
        return disposables
    }

    fun getEntity(): CartInterstitialProductEntity? {
        return entity
    }

    fun markSoldOut(isSoldout: Boolean) {
        // Does nothing if the entity or its product is null.
        entity?.getProduct()?.setSoldOut(isSoldout)
    }
}

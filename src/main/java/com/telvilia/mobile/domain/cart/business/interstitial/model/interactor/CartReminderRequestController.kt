/*
 * A non-reentrant boolean gate: tryAcquire succeeds only while unlocked, and release always
 * unlocks.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.interactor

class CartReminderRequestController {
    private var locked = false

    fun tryAcquire() : Boolean {
        if (locked) return false
        locked = true
        return true
    }

    fun release() {
        locked = false
    }
}

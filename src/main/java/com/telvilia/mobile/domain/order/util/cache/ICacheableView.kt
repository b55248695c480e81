/*
 * Contract for views stored in CheckoutViewCache: a cache key, plus optional hooks that run when a
 * view is acquired or released.
 */
package com.telvilia.mobile.domain.order.util.cache

interface ICacheableView<KEY> {
    fun onAcquired() { }

    fun getCacheKey(): KEY?

    fun onReleased() { }
}

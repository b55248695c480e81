/*
 * Specializes ViewCache to String keys and View values, and notifies views that implement
 * ICacheableView after they leave or enter the cache.
 */
package com.telvilia.mobile.domain.order.util.cache

import android.view.View

class CheckoutViewCache : ViewCache<String, View>() {
    fun acquire(key: String?) : View? = super.pop(key).apply { (this as? ICacheableView<*>)?.onAcquired() }

    fun release(key: String?, item: View?) {
        super.push(key, item)
        (item as? ICacheableView<*>)?.onReleased()
    }
}

/*
 * When invoked, writes the stored key, which may be null, into the store's cachedValueProvider.
 */
package com.alvotia.internal

internal class ForwardStringAction(private val store: EventDispatcher2, private val key: String?) :
    () -> Unit {

    override fun invoke() {
        store.cachedValueProvider.setValue(key)
    }

}

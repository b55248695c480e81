/*
 * Forwards each Chronometer call to an optional delegate and does nothing while the delegate is
 * null.
 */
package com.telvilia.mobile.common.event.time

class NullableChronometerWrapper : Chronometer {

    private var delegate: Chronometer? = null

    override fun clear() {
        delegate?.clear()
    }

    override fun subscribe(subscriber: ChronometerSubscriber) {
        delegate?.subscribe(subscriber)
    }

    override fun unsubscribe(subscriber: ChronometerSubscriber) {
        delegate?.unsubscribe(subscriber)
    }
}

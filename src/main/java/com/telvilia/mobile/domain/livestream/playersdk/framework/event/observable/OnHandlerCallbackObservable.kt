/*
 * Acts as the main handler's callback and passes each message to every added callback. The message
 * is reported as consumed if any callback returns true.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable

import android.os.Handler
import android.os.Message
import com.telvilia.mobile.domain.livestream.playersdk.framework.EventObservable
import com.telvilia.mobile.domain.livestream.playersdk.handler.HandlerWrapper

class OnHandlerCallbackObservable(handler: HandlerWrapper) : EventObservable<HandlerWrapper, Handler.Callback>(handler), Handler.Callback{

    init {
        attachOwner(handler)
    }

    override fun detachOwner(owner: HandlerWrapper) {
        owner.clearCallback(this)
    }

    fun attachOwner(eventOwner: HandlerWrapper){
        eventOwner.setCallback(this)
    }

    override fun handleMessage(msg: Message): Boolean {
        var isHandled = false
        // All callbacks see every message, even after an earlier one consumed it. With no
        // callbacks the result is false.
        notifyAllObservers {
            val consume = it.handleMessage(msg)
            if (consume) {
                isHandled = consume
            }
        }
        return isHandled
    }
}

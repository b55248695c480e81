/*
 * Wraps a main-thread Handler that sends its messages to a swappable Handler.Callback. Runnables
 * and empty messages are queued on the main looper. handleMessage forwards each message to
 * whichever callback is installed when it runs.
 */
package com.telvilia.mobile.domain.livestream.playersdk.handler

import android.os.Handler
import android.os.Looper
import android.os.Message

class HandlerWrapper : Handler.Callback{

    private var callback: Handler.Callback? = null
    /**
     * Passing this as the callback sends every message through handleMessage below, so the
     * forwarding callback can change after the handler is built.
     */
    private val handler = Handler(Looper.getMainLooper(), this)

    fun post(r: Runnable) {
        handler.post(r)
    }

    fun postDelayed(r: Runnable, delay: Long) {
        handler.postDelayed(r, delay)
    }

    fun removeAll() {
        // A null token removes every pending runnable and message, not just those from one caller.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Clears only if the argument is the installed callback, so a stale owner cannot remove its
     * replacement.
     */
    fun clearCallback(callback: Handler.Callback?){
        if(this.callback == callback){
            this.callback = null
        }
    }

    fun removeRunnable(r: Runnable) {
        handler.removeCallbacks(r)
    }

    fun sendEmpty(what: Int) {
        handler.sendEmptyMessage(what)
    }

    fun sendEmptyDelayed(what: Int, duration: Long) {
        handler.sendEmptyMessageDelayed(what, duration)
    }

    /**
     * The first callback stays until it is cleared: a new one is accepted only after clearCallback
     * has removed the current one.
     */
    fun setCallback(newCallback: Handler.Callback?) {
        if(callback != null){
            return
        }
        callback = newCallback
    }

    override fun handleMessage(msg: Message): Boolean {
        // With no callback the message is reported as unhandled.
        return callback?.handleMessage(msg) ?: false
    }

}

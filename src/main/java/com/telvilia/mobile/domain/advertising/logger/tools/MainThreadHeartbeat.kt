/*
 * Calls listeners on the main thread at a fixed interval, with one listener per view, and drops a
 * listener once its view is gone or it reports itself not alive. getOrCreateListener schedules the
 * next beat. run keeps reposting itself while any listener remains and stops when none are left,
 * so a later registration restarts it. The scheduled flag prevents duplicate posts, and stop
 * blocks scheduling until start is called.
 */
package com.telvilia.mobile.domain.advertising.logger.tools

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View

class MainThreadHeartbeat<T : MainThreadHeartbeat.HeartbeatListener>(
    private val intervalMillis: Long,
    private val beforeTask: Runnable? = null,
    private val afterTask: Runnable? = null
) : Runnable {

    private val handler: Handler = Handler(Looper.getMainLooper())

    private val listeners = HashMap<WrapWeakReference<View>, HeartbeatListener>()

    private var scheduled = false

    private var stopped = false

    private fun scheduleNext() {
        if (stopped) return
        if (!scheduled) {
            // On API 29 and above, hasCallbacks keeps a pending beat in place. Older versions lack
            // that call, so any pending post is removed and reposted, which restarts the delay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!handler.hasCallbacks(this)) {
                    handler.postDelayed(this, intervalMillis)
                }
            } else {
                handler.removeCallbacks(this)
                handler.postDelayed(this, intervalMillis)
            }
            scheduled = true
        }
    }

    fun dispatchHeartbeat() {
        beforeTask?.run()

        val itr = listeners.iterator()
        while (itr.hasNext()) {
            // A listener gets a beat only while its view is still referenced. A cleared reference,
            // or isAlive returning false, removes the entry through the iterator so the loop can
            // go on.
            val (wr, listener) = itr.next()
            val v = wr.get()

            v?.let { listener.onHeartbeat(it) }

            val isAlive = if (v != null) listener.isAlive(v) else false

            if (!isAlive) {
                itr.remove()
            }
        }

        afterTask?.run()
    }

    fun getIntervalMillis(): Long {
        return intervalMillis
    }

    fun getOrCreateListener(view: View, ifNeedCreate: () -> HeartbeatListener): HeartbeatListener {
        // A new wrapper is built for each lookup, so it finds an existing entry only as far as the
        // wrapper's equality matches the same view.
        val key = WrapWeakReference(view)
        val value = listeners[key]
        return if (value != null) {
            // if listener is dead, the view should be removed from listeners by run()
            value
        } else {
            ifNeedCreate.invoke()
                .also { listeners[key] = it }
        }.also { scheduleNext() }
    }

    fun stop() {
        handler.removeCallbacks(this)
        scheduled = false
        stopped = true
    }

    fun removeListener(view: View) {
        listeners.remove(WrapWeakReference(view))
    }

    //Runnable interface

    override fun run() {
        // Clearing pending posts first keeps at most one beat queued, even when run is called
        // directly.
        handler.removeCallbacks(this)

        if (stopped) {
            return
        }

        if (listeners.isNotEmpty()) {
            scheduled = true
            dispatchHeartbeat()
            handler.postDelayed(this, intervalMillis)
        } else {
            scheduled = false
        }
    }

    fun start() {
        // The first beat runs on a later turn of the main loop, not inside this call.
        handler.post(this)
        stopped = false
    }

    interface HeartbeatListener {
        fun isAlive(view: View): Boolean
        fun onHeartbeat(view: View)
    }

}

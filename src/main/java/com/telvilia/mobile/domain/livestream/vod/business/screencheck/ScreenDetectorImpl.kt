/*
 * Tracks screen on/off and keyguard lock through a screen broadcast receiver, plus main-thread
 * polling while the status is exactly SCREEN_LOCKED, because unlocking sends no broadcast it
 * listens for. The first observeScreen call registers the receiver with its context, and later
 * observers get the cached status at once. updateScreenStatus is the single path that recomputes
 * the status and notifies observers. The last removeObserve call stops polling, unregisters and
 * resets the cached status to -1, so the next observer starts fresh.
 */
package com.telvilia.mobile.domain.livestream.vod.business.screencheck

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import java.util.concurrent.CopyOnWriteArraySet

class ScreenDetectorImpl : ScreenDetector {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The copy-on-write set lets callbacks be added or removed while a notification loop runs, and
     * ignores duplicates.
     */
    private val observeBlocks = CopyOnWriteArraySet<(oldStatus: Int, newStatus: Int) -> Unit>()
    /**
     * Does nothing once unregistered, so a poll already queued after the last removal stops the
     * cycle.
     */
    private val lockRunnable = Runnable {
        registeredContext ?: return@Runnable
        updateScreenStatus()
    }
    private var registeredContext: Context? = null

    /**
     * -1 means unknown or unregistered; it differs from every mask, so the first real read always
     * notifies.
     */
    private var screenStatus:Int = -1

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action ?: "") {
                Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF -> updateScreenStatus()
            }
        }
    }

    /**
     * Example: screen on and locked gives 2, and the first poll is posted 1000 ms later. Each poll
     * that still reads 2 reposts after 250 ms. Unlocking reads 0, so observers get (2, 0) and
     * pending polls are removed.
     */
    private fun updateScreenStatus() {
        val context = registeredContext
        val newStatus: Int = if(context != null) getScreenStatus(context) else screenStatus
        val old = screenStatus
        if (old != newStatus) {
            // status changed.
            screenStatus = newStatus
            // Polling runs only for the locked-and-on mask; off-and-locked (3) waits for the
            // screen-on broadcast.
            if(newStatus == SCREEN_LOCKED)
                mainHandler.postDelayed(lockRunnable, DETECT_LOCK_DURATION_FIRST)
            else if(old == SCREEN_LOCKED)
                mainHandler.removeCallbacks(lockRunnable)

            // Iterates over an array snapshot, so callbacks that change the set do not affect this
            // round.
            observeBlocks.toTypedArray().forEach { it.invoke(old, screenStatus) }
        } else if (newStatus == SCREEN_LOCKED) {
            // Unchanged locked status keeps the polling loop alive at the shorter interval.
            mainHandler.postDelayed(lockRunnable, DETECT_LOCK_DURATION)
        }
    }

    // Treated as unlocked when the keyguard state can't be read.
    override fun isScreenLocked(context: Context): Boolean = kotlin.runCatching<Boolean> {
        (context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.run { isKeyguardLocked } ?: false
    }.getOrDefault(false)


    // Treated as on when the power state can't be read.
    override fun isScreenOn(context: Context): Boolean = kotlin.runCatching<Boolean> {
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.run { isInteractive } ?: true
    }.getOrDefault(true)


    override fun observeScreen(context: Context, block: (oldStatus: Int, newStatus: Int) -> Unit) {
        if (observeBlocks.add(block)) {
            // Registers when this is the first callback or an earlier registration failed and
            // cleared the context.
            if (observeBlocks.size == 1 || registeredContext == null) {
                registeredContext = context
                runCatching {
                    val filter = IntentFilter()
                    filter.addAction(Intent.ACTION_SCREEN_OFF)
                    filter.addAction(Intent.ACTION_SCREEN_ON)
                    context.registerReceiver(screenReceiver, filter)
                    updateScreenStatus()
                }.onFailure {
                    // need to be set null
                    registeredContext = null
                }
            } else {
                // report the current status
                block.invoke(-1, screenStatus)
            }
        }
    }

    override fun removeObserve(block: (oldStatus: Int, newStatus: Int) -> Unit){
        val removed = observeBlocks.remove(block)
        if (removed && observeBlocks.isEmpty()) {
            // Polls are pending only while the cached status is SCREEN_LOCKED.
            if(screenStatus == ScreenDetector.SCREEN_LOCKED)
                mainHandler.removeCallbacks(lockRunnable)

            registeredContext?.also {
                kotlin.runCatching {
                    it.unregisterReceiver(screenReceiver)
                }
                registeredContext = null
                // Resetting to -1 makes the next registration notify even if the status is
                // unchanged.
                screenStatus = -1
            }
        }
    }
}

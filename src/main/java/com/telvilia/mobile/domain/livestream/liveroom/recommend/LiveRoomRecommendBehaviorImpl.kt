/*
 * Drives a bottom sheet by publishing BottomSheetBehaviorSpec values into a shared LiveData, and
 * raises or clears a Boolean exit flag in a second one. Two flags gate all publishing: show() sets
 * attached, and release() sets dismissed. Between those calls, collapse, dismiss and
 * showWithHeight push specs through applySpec. post() defers a runnable while the sheet can show
 * and raises exitQuery; setDraggable(true) then releases and runs it. Subclasses schedule timed
 * tasks with postDelayedCallback and clear them in cancelPending, which release() calls.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import android.os.Build
import android.os.Handler
import androidx.lifecycle.MutableLiveData

open class LiveRoomRecommendBehaviorImpl(private val handler: Handler, private val behavior: MutableLiveData<BottomSheetBehaviorSpec>, private val exitQuery: MutableLiveData<Boolean>) :
        LiveRoomRecommendBehavior {

    /**
     * Set by post() only while canShow() is true; run by setDraggable(true), dropped by
     * setDraggable(false) or release().
     */
    private var pendingAction: Runnable? = null
    /**
     * Set only by show(); the base class never clears it.
     */
    var attached: Boolean = false
    var dismissed: Boolean = false

    /**
     * Specs are compared on mode and size only, so a close spec differing just in its message is
     * dropped when those two match.
     */
    private fun applySpec(spec: BottomSheetBehaviorSpec) {
        val curSpec = behavior.value
        // Skip specs identical to the current one
        if (curSpec != null && curSpec.mode == spec.mode && curSpec.size == spec.size) {
            return
        }
        // A mode-1 spec is ignored while no spec has been set yet
        if (curSpec == null && spec.mode == 1) {
            return
        }

        behavior.value = spec
    }

    protected fun postDelayedCallback(r: Runnable, delay: Long) {
        // On API 28+ callbacks are tagged with this instance as token
        if (Build.VERSION.SDK_INT >= 28) {
            // Tagging with this lets release() remove these through
            // removeCallbacksAndMessages(this); below API 28 only removeCallback in cancelPending
            // clears them.
            handler.postDelayed(r, this, delay)
        } else {
            handler.postDelayed(r, delay)
        }
    }

    protected fun removeCallback(r: Runnable) {
        handler.removeCallbacks(r)
    }

    protected fun showWithHeight(height: Int) {
        if (canShow()) {
            applySpec(BottomSheetBehaviorSpec.createExactly(height))
        }
    }

    fun canShow(): Boolean {
        return attached && !dismissed
    }

    override fun collapse() {
        if (canShow()) {
            applySpec(BottomSheetBehaviorSpec.createCollapsed())
        }
    }

    override fun expand() {
    }

    override fun show() {
        attached = true
    }

    override fun dismiss(msg: String?) {
        if (canShow()) {
            applySpec(BottomSheetBehaviorSpec.createClose(msg))
        }
    }

    /**
     * Order matters: dismiss() checks canShow(), so dismissed must be set last. A null current
     * spec counts as mode 1 and sends no dismiss. A second call returns at once.
     */
    override fun release() {
        if (!canShow()) return
        cancelPending()
        handler.removeCallbacksAndMessages(this)
        pendingAction = null

        if (exitQuery.value == true) {
            exitQuery.value = false
        }
        val curSpec = behavior.value
        if ((curSpec?.mode ?: 1) != 1) {
            dismiss("exit")
        }
        dismissed = true
    }

    open protected fun cancelPending() {
    }

    /**
     * Returns true when r is held back. Before show() or after release(), r runs immediately and
     * false is returned.
     */
    override fun post(r: Runnable): Boolean {
        val showing = canShow()
        if (showing) {
            pendingAction = r
            if (exitQuery.value != true) {
                exitQuery.value = true
            }
        } else {
            r.run()
        }
        return showing
    }

    override fun setDraggable(draggable: Boolean) {
        if (draggable) {
            val action = pendingAction
            if (action != null) {
                // The local copy keeps the action, because release() nulls pendingAction and
                // clears exitQuery before the action runs.
                release()
                action.run()
            }
        } else {
            pendingAction = null
            if (exitQuery.value == true) {
                exitQuery.value = false
            }
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }
}

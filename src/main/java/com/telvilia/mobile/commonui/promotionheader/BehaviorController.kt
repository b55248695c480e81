/*
 * Holds one view and the behavior from its CoordinatorLayout params, and puts layout-change
 * listeners on that view in a set order. First attach, which adds the block listener only when the
 * header can collapse. Then detachBlockListener removes it, attachRestoreListener adds the restore
 * listener, and release removes that listener and drops both references. When attach finds no room
 * to collapse, it clears the view and behavior, so every later call does nothing.
 */
package com.telvilia.mobile.commonui.promotionheader

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.foundation.util.view.dpToPixels

private const val OFFSET_TO_BLOCK_SCROLL = 120
private const val OFFSET_TO_RESTORE_SCROLL = 120

/**
 * ## AppBarLayout 의 Scrolling Behavior 제어
 */
class BehaviorController(private var view: View?, private val state: PromotionHeaderState) {
    private var blockListener: View.OnLayoutChangeListener? = null
    private var restoreListener: View.OnLayoutChangeListener? = null
    /**
     * Set only by attach, and only when the header is collapsible; otherwise it stays null, so no
     * restore listener can be built.
     */
    private var headerBehavior: CoordinatorLayout.Behavior<*>? = null

    private fun createBlockListener(view: View?) = view?.let {
        OnLayoutChangeListenerToBlockBehavior(dpToPixels(OFFSET_TO_BLOCK_SCROLL, it.context))
    }

    private fun createRestoreListener(view: View?, behavior: CoordinatorLayout.Behavior<*>?) =
        view?.let {
            behavior?.let {
                OnLayoutChangeListenerToRestoreBehavior(
                    dpToPixels(OFFSET_TO_RESTORE_SCROLL, view.context),
                    behavior
                )
            }
        }

    private fun isCollapsible(view: View?) = view?.run {
        // Worked example: headerHeight 300 and view height 200 give collapse 100; with
        // anchorHeight 500 the header is collapsible while anchorOffset is at most 600. A null
        // view gives false.
        val collapse = state.headerHeight - this.height // 배너가 축소할 수 있는 범위
        state.anchorOffset <= state.anchorHeight + collapse
    } ?: false

    fun attach() {
        if (isCollapsible(view)) {
            headerBehavior = getBehavior(view)
            blockListener = createBlockListener(view)
            blockListener?.run { view?.addOnLayoutChangeListener(this) }
        } else {
            // With view null, attachRestoreListener, detachBlockListener and release all become
            // no-ops through their safe calls.
            view = null
            headerBehavior = null
        }
    }

    fun attachRestoreListener() {
        // Yields null, and adds nothing, unless attach has kept both a view and a behavior.
        restoreListener = createRestoreListener(view, headerBehavior)
        restoreListener?.run { view?.addOnLayoutChangeListener(this) }
    }

    fun detachBlockListener() {
        // Leaves the view and the restore state untouched, so attachRestoreListener and release
        // still work after this call.
        view?.removeOnLayoutChangeListener(blockListener)
    }

    fun release() {
        view?.removeOnLayoutChangeListener(restoreListener)

        view = null
        headerBehavior = null
    }
}

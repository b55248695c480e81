package com.telvilia.mobile.rds.units.snackbar

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.NudgingTransientBottomBar

/**
 * Snackbar built on NudgingTransientBottomBar whose behavior can be swapped on its layout params;
 * the layout listener puts it back after a layout pass.
 */
class NudgingSnackBar protected constructor(
    parent: ViewGroup,
    content: View,
    contentViewCallback: BaseTransientBottomBar.ContentViewCallback
): NudgingTransientBottomBar<NudgingSnackBar>(parent, content, contentViewCallback) {
    private var behavior: CoordinatorLayout.Behavior<*>? = null

    /**
     * The behavior is stored so NudgingSnackBarLayoutListener can reapply it. The cast silently
     * does nothing when the parent isn't a CoordinatorLayout.
     */
    fun setBehavior(behavior: CoordinatorLayout.Behavior<*>?) {
        this.behavior = behavior

        (view.layoutParams as? CoordinatorLayout.LayoutParams)?.setBehavior(behavior)
        view.requestLayout()
    }

    /**
     * The frame that the bar's content (a message box, for one) is added to.
     */
    fun getContentLayout(): FrameLayout? = view.getChildAt(0) as? FrameLayout

    /**
     * Makes the bar itself invisible, so only its content shows, and keeps swiping from dismissing
     * it; the behavior is put back after each layout pass.
     */
    fun initLayout() {
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
        setBehavior(DisableSwipeBehavior())
        view.viewTreeObserver.addOnGlobalLayoutListener(NudgingSnackBarLayoutListener())
    }

    /**
     * Margins of the bar within its parent; they apply when the parent gives margin layout params.
     */
    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(left, top, right, bottom)
            view.layoutParams = it
        }
    }

    /**
     * 레이아웃 후 behavior 를 다시 적용하고 리스너를 해제
     */
    inner class NudgingSnackBarLayoutListener: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if(behavior != null) {
                (view.layoutParams as? CoordinatorLayout.LayoutParams)?.setBehavior(behavior)
                view.requestLayout()
            }
            // Removes itself on the first layout callback, so each registration reapplies the
            // behavior only once.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Turns off swipe-to-dismiss for the bar.
     */
    class DisableSwipeBehavior: BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean {
            return false
        }
    }

    companion object {
        /**
         * A bar with an empty content frame in the nearest CoordinatorLayout above the root view
         * (or the root view itself), kept above the anchor when one is given.
         */
        @JvmStatic
        fun make(rootView: ViewGroup, anchor: View?, duration: Int): NudgingSnackBar {
            val parent = findParent(rootView)
            val content = FrameLayout(rootView.context)
            val bar = NudgingSnackBar(parent, content, object : BaseTransientBottomBar.ContentViewCallback {
                override fun animateContentIn(delay: Int, duration: Int) {
                }

                override fun animateContentOut(delay: Int, duration: Int) {
                }
            })
            bar.setDuration(duration)
            if (anchor != null) {
                bar.setAnchorView(anchor)
            }
            return bar
        }

        private fun findParent(rootView: ViewGroup): ViewGroup {
            var view: View? = rootView
            while (view != null) {
                if (view is CoordinatorLayout) return view
                view = view.parent as? View
            }
            return rootView
        }
    }
}

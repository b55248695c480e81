package com.telvilia.mobile.rds.units.snackbar

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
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

    companion object
}

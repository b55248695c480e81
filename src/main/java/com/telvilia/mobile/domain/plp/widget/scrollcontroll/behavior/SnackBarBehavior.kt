/*
 * Moves a snackbar's bottom margin so it follows a TabMenu in the same CoordinatorLayout. The
 * child's first bottom margin is captured once. Every later change is computed from that captured
 * value, so repeated callbacks do not accumulate.
 */
package com.telvilia.mobile.domain.plp.widget.scrollcontroll.behavior

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu
import com.google.android.material.snackbar.BaseTransientBottomBar

class SnackBarBehavior : BaseTransientBottomBar.Behavior() {

    private var originalBottomMargin: Int? = null

    /**
     * If layoutParams are not MarginLayoutParams, the cache stays null and the lookup is retried
     * on the next callback.
     */
    private fun View.resolveBottomMargin(): Int? {
        if (originalBottomMargin == null) {
            originalBottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
        }
        return originalBottomMargin
    }

    private fun shouldFollowDependency() = originalBottomMargin == null || originalBottomMargin != 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is TabMenu
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val margin = child.resolveBottomMargin() ?: return false

        (child.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // With an original margin of 200 and translationY 50, the result is 150. With an
            // original margin of 0, height 150 and translationY 50, the result is 100, which is
            // the tab menu's still-visible height.
            bottomMargin = when (shouldFollowDependency()) {
                true -> margin.minus(dependency.translationY.toInt())
                else -> margin.plus(dependency.height.minus(dependency.translationY).toInt())
            }
        }
        // Returning true tells CoordinatorLayout that the child's layout changed.
        return true
    }
}

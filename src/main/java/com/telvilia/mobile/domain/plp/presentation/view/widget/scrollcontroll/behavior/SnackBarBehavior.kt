/*
 * Keeps a snackbar above the tab menu by rewriting its bottom margin whenever the tab menu moves.
 * The first bottom margin seen is cached and serves as the base for every later adjustment.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.behavior

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu
import com.google.android.material.snackbar.BaseTransientBottomBar

class SnackBarBehavior : BaseTransientBottomBar.Behavior() {

    private var originalBottomMargin: Int? = null

    private fun cacheBottomMargin(view: View): Int? {
        // Cached once, so margins this behavior writes later never replace the base value.
        if (originalBottomMargin == null) {
            originalBottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
        }
        return originalBottomMargin
    }

    /**
     * True when the cached margin is nonzero, and also when nothing has been cached yet.
     */
    private fun isRaised(): Boolean = originalBottomMargin?.let {
        it != 0
    } ?: true

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        dependency is TabMenu

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean = cacheBottomMargin(child)?.let { originalMargin ->
        (child.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // If raised, the margin shrinks as the tab menu slides down; for example, a base of
            // 150 with translationY 40 gives 110. Otherwise, with a base of 0 and a tab menu 56
            // tall, translationY 0 gives 56 and translationY 56 gives 0.
            it.bottomMargin = if (isRaised()) {
                originalMargin - dependency.translationY.toInt()
            } else {
                originalMargin + (dependency.height - dependency.translationY).toInt()
            }
        }

        true
    } ?: false
}

/*
 * Keeps a snackbar clear of the TabMenu in a CoordinatorLayout. layoutDependsOn makes every
 * TabMenu a dependency, and each change to one triggers onDependentViewChanged. That method
 * recomputes the snackbar's bottom margin from the margin first read off the child and cached.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.widget

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu
import com.google.android.material.snackbar.BaseTransientBottomBar

class SnackBarBehavior : BaseTransientBottomBar.Behavior() {

    /**
     * The first bottom margin seen; it stays null, and is read again, while the child lacks margin
     * params.
     */
    private var cachedBottomMargin: Int? = null

    private fun getBottomMargin(child: View): Int? {
        if (cachedBottomMargin == null) {
            cachedBottomMargin = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
        }
        return cachedBottomMargin
    }

    /**
     * A nonzero cached margin shifts by translation only; a zero margin takes the full-height
     * branch.
     */
    private fun shouldShiftMargin(): Boolean = cachedBottomMargin == null || cachedBottomMargin != 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is TabMenu
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // With no margin params nothing changes, and false tells the parent the child was not
        // modified.
        val bottomMargin = getBottomMargin(child) ?: return false

        val params = child.layoutParams as? ViewGroup.MarginLayoutParams
        // Example: cached margin 48, translationY 20 gives 28. Zero margin, height 56,
        // translationY 20 gives 0 + 36 = 36, the menu's still-visible height.
        params?.bottomMargin = if (shouldShiftMargin()) {
            bottomMargin - dependency.translationY.toInt()
        } else {
            bottomMargin + (dependency.height - dependency.translationY).toInt()
        }

        return true
    }
}

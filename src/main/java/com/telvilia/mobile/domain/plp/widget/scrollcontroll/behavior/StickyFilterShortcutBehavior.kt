/*
 * Slides the foldingView of a StickyFilterShortcutView upward in step with a
 * CollapsingHeaderView's collapsingRatio. It stops at the folding view's height minus the
 * divider's height, so the divider's height stays uncovered when fully collapsed.
 */
package com.telvilia.mobile.domain.plp.widget.scrollcontroll.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.domain.plp.widget.scrollcontroll.CollapsingHeaderView
import com.telvilia.mobile.domain.plp.widget.scrollcontroll.StickyFilterShortcutView

class StickyFilterShortcutBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<StickyFilterShortcutView>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: StickyFilterShortcutView, dependency: View): Boolean {
        return dependency is CollapsingHeaderView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: StickyFilterShortcutView, dependency: View): Boolean {
        // The cast relies on layoutDependsOn admitting only CollapsingHeaderView.
        val header = dependency as CollapsingHeaderView
        val totalDistance = child.foldingView.measuredHeight - child.divider.measuredHeight
        // Folding height 120, divider 2 and ratio 0.5 give 59, so translationY becomes -59.
        val targetTranslationY = header.collapsingRatio.times(totalDistance)
        child.foldingView.translationY = -targetTranslationY
        // Only translation changes, not the child's size or position, so false is returned.
        return false
    }
}

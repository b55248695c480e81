/*
 * A CoordinatorLayout behavior that positions a sticky filter shortcut view from two sibling views
 * it depends on: a collapsing header and a sticky common list view. Whenever either dependency
 * changes, it first slides the child's folding view up in proportion to the header's collapse,
 * then moves the whole child down to sit under the list view. The order matters only in that both
 * steps read measured heights, so they assume layout has already measured the child and its
 * dependencies.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.domain.plp.presentation.view.widget.StickyCommonListView
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.CollapsingHeaderView
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.StickyFilterShortcutView

class StickyFilterShortcutBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<StickyFilterShortcutView>(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: StickyFilterShortcutView, dependency: View): Boolean =
        dependency is CollapsingHeaderView || isCommonListView(dependency)

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: StickyFilterShortcutView, dependency: View): Boolean {
        applyCollapsingHeaderOffset(parent, child)
        alignWithCommonListView(parent, child)
        return false
    }

    private fun applyCollapsingHeaderOffset(parent: CoordinatorLayout, child: StickyFilterShortcutView) {
        // Only the first CollapsingHeaderView dependency is used; with none, the folding view's
        // translation is left as it was.
        parent.getDependencies(child).find { it is CollapsingHeaderView }?.let {
            (it as CollapsingHeaderView).apply {
                // When the divider is hidden, its height is excluded so it stays out of the slide:
                // folding view 100 px, divider 1 px, ratio 0.5 gives (100 - 1) * 0.5 = 49.5, so
                // translationY becomes -49.5.
                val translationY = (if(child.isDividerVisible()) {
                        child.foldingView.measuredHeight
                    } else {
                        child.foldingView.measuredHeight - child.divider.measuredHeight
                    }) * collapsingRatio
                child.foldingView.translationY = -translationY
            }
        }
    }

    private fun isCommonListView(view: View): Boolean = view is StickyCommonListView

    private fun alignWithCommonListView(parent: CoordinatorLayout, child: StickyFilterShortcutView) {
        val dependencies = parent.getDependencies(child)
        val commonListView = dependencies.find { dep -> dep is StickyCommonListView } as? StickyCommonListView
        // A missing list view, or one that is INVISIBLE or GONE, resets the child to its
        // untranslated position; otherwise it tracks the list view's bottom, shifted by its fold
        // layout's translation.
        child.translationY = if(commonListView != null && commonListView.visibility == View.VISIBLE) {
            commonListView.measuredHeight + commonListView.foldLayout.translationY
        } else {
            0f
        }
    }
}

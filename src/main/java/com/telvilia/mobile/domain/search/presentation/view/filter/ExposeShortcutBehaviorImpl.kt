/*
 * Searches the direct children of the head search container for the first ExposedFilterContainer,
 * hides it and returns it. When the container is null or has no such child, the given sticky
 * shortcut is returned unchanged.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.domain.search.presentation.view.filter.exposedfilter.ExposedFilterContainer

class ExposeShortcutBehaviorImpl : ExposeShortcutBehavior {
    override fun resetShortcut(layoutHeadSearch: ViewGroup?, layoutStickyShortcut: View?): View? {
        var result = layoutStickyShortcut
        layoutHeadSearch?.let { topContainer ->
            for (i in 0 until topContainer.childCount) {
                val childView = topContainer.getChildAt(i)
                if (childView is ExposedFilterContainer) {
                    childView.visibility = View.GONE
                    result = childView
                    // Only the first match is hidden. Any later ExposedFilterContainer children
                    // keep their visibility.
                    break
                }
            }
        }

        return result
    }
}

/*
 * Chooses which result shortcut bar view to keep when the search header is reset.
 * updateFixedResultShortcutScrollBehavior stores the user's floating-when-scroll preference, and
 * resetResultShortcut reads it. That means the preference must be set first for reset to use it.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.ResultShortcutBarWithBottomSheet

class ResultShortcutBehaviorImpl : ResultShortcutBehavior {

    private var floatingWhenScroll = false

    /**
     * Hides the first ResultShortcutBarWithBottomSheet in the header. When floating, that bar
     * stays in the container and is returned; otherwise it is removed and the fixed bar is
     * returned. A null header also returns the fixed bar.
     */
    override fun resetResultShortcut(headerContainer: ViewGroup?, fixedResultShortcutBar: View?): View? {
        var backup: View? = null
        headerContainer?.let {
            for (i in 0 until it.childCount) {
                val view = it.getChildAt(i)
                if (view is ResultShortcutBarWithBottomSheet) {
                    view.visibility = View.GONE
                    if (floatingWhenScroll) {
                        backup = view
                        break
                    }

                    headerContainer.removeView(view)
                    break
                }
            }
        }

        if (backup != null) {
            return backup
        }

        return fixedResultShortcutBar
    }

    override fun updateFixedResultShortcutScrollBehavior(searchResultModel: SearchResultModel) {
        // A missing preference counts as not floating.
        floatingWhenScroll = searchResultModel.userPreference?.floatingWhenScroll ?: false
    }
}

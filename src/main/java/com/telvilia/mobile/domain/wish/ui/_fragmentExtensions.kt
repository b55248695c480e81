/*
 * Decides after the container's first layout pass whether the app bar's first child scrolls away
 * with the list or stays pinned.
 */
package com.telvilia.mobile.domain.wish.ui

import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.google.android.material.appbar.AppBarLayout

internal fun Fragment.applyAppBarScrollFlags(
    appBarLayout: AppBarLayout?,
    recycler: RecyclerView?,
    container: ViewGroup?,
) {
    container?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed at once so the check runs for a single layout pass only.
            CompatUtils.removeLayoutListener(container, this)
            val containerHeight = container.height
            val firstRowLoc = IntArray(2)
            // Bottom edge of the first row on screen, its y plus its height; 0 when there are no
            // rows.
            val firstRowBottom = recycler?.children?.firstOrNull()?.let {
                it.getLocationOnScreen(firstRowLoc)
                firstRowLoc[1] + it.height
            } ?: 0
            val toolbar = appBarLayout?.getChildAt(0)
            val layoutParams = toolbar?.layoutParams as? AppBarLayout.LayoutParams
            // For example, a 1800px container plus a row ending at 400px gives 2200, which exceeds
            // a 2000px long side, so the toolbar scrolls; otherwise flags 0 pin it.
            if (containerHeight + firstRowBottom > getScreenLongSide(context)) {
                layoutParams?.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            } else {
                layoutParams?.scrollFlags = 0
            }
            // Assigned back so the view picks up the changed flags.
            toolbar?.layoutParams = layoutParams
        }
    })
}

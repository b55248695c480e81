/*
 * Decides when a service shortcut bar and its exposed and conditional filter containers are shown
 * while the app bar and the result list scroll. updateOnAppBarScrolled records whether the app bar
 * is collapsed. updateServiceFilterVisibility acts only in that collapsed state: it sums list
 * scroll deltas in scrollDy, hiding the views on downward scroll and showing them on upward
 * scroll. showBottomDivider sets a flag that decides whether the bottom divider follows those
 * changes.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.foundation.util.view.Dp

class ServiceShortcutBehaviorImpl(
    private val applicationContext: Context
) : ServiceShortcutBehavior {
    private var appbarCollapsed: Boolean = false
    private var bottomDividerShown: Boolean = false
    private var scrollDy: Int = 0

    private fun setViewVisibility(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
        view?.requestLayout()
    }

    override fun showBottomDivider(show: Boolean) {
        bottomDividerShown = show
    }

    override fun updateOnAppBarScrolled(
        serviceShortcut: ViewGroup?,
        exposedFilterContainer: View?,
        conditionalFilterContainer: View?,
        bottomDivider: View?,
        verticalOffset: Int,
        scrollRange: Int
    ) {
        // Collapsed means the offset magnitude has reached the range, so offset -120 with range
        // 120 collapses and -60 does not. Any offset whose magnitude differs from the range shows
        // the shortcut and hides both filter containers.
        appbarCollapsed = Math.abs(verticalOffset) >= scrollRange
        if (Math.abs(verticalOffset) != scrollRange) {
            setViewVisibility(serviceShortcut, true)
            setViewVisibility(exposedFilterContainer, false)
            setViewVisibility(conditionalFilterContainer, false)
            if (bottomDividerShown) {
                setViewVisibility(bottomDivider, false)
            }
        }
    }

    override fun updateServiceFilterVisibility(
        serviceShortcut: ViewGroup?,
        exposedFilterContainer: View?,
        conditionalFilterContainer: View?,
        bottomDivider: View?,
        dy: Int,
        onVisibilityChanged: (Boolean) -> Unit
    ) {
        if (!appbarCollapsed) {
            return
        }
        serviceShortcut?.let {
            val isShown = it.visibility == View.VISIBLE
            // Hiding needs a single dy above the value Dp.convertToPixels gives for 4. A negative
            // scrollDy left from upward scrolling is reset to 0 and this dy is not counted;
            // otherwise dy is added, and the views hide once scrollDy passes that same value. With
            // scrollDy at 0, the first qualifying dy hides them at once.
            if (isShown && dy > Dp.convertToPixels(applicationContext, 4)) {
                if (scrollDy < 0) {
                    scrollDy = 0
                } else {
                    scrollDy += dy
                }

                if (scrollDy > Dp.convertToPixels(applicationContext, 4)) {
                    setViewVisibility(it, false)
                    setViewVisibility(exposedFilterContainer, false)
                    setViewVisibility(conditionalFilterContainer, false)
                    if (bottomDividerShown) {
                        setViewVisibility(bottomDivider, false)
                    }
                    onVisibilityChanged(false)
                }
            } else if (it.visibility == View.GONE && dy < Dp.convertToPixels(applicationContext, -4)) {
                if (scrollDy > 0) {
                    scrollDy = 0
                } else {
                    scrollDy += dy
                }
                if (scrollDy < Dp.convertToPixels(applicationContext, -10)) {
                    setViewVisibility(it, true)
                    setViewVisibility(exposedFilterContainer, true)
                    setViewVisibility(conditionalFilterContainer, true)
                    if (bottomDividerShown) {
                        setViewVisibility(bottomDivider, true)
                    }

                    onVisibilityChanged(true)
                }
            }
        }
    }

    companion object
}

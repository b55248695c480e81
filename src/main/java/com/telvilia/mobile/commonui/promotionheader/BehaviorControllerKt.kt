/*
 * Helpers that read CoordinatorLayout behaviors. getBehavior returns the behavior from a view's
 * CoordinatorLayout.LayoutParams, or null for any other params or a null view. findScrollingChild
 * searches depth-first from the root for the first CoordinatorLayout, then returns that layout's
 * first direct child in index order whose behavior is AppBarLayout.ScrollingViewBehavior. It
 * returns null when no coordinator or no such child is found.
 */
@file:JvmName("BehaviorControllerKt")

package com.telvilia.mobile.commonui.promotionheader

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ScrollingView
import com.google.android.material.appbar.AppBarLayout

internal fun getBehavior(view: View?) = behaviorOf(view)

internal fun findScrollingChild(root: View): View? {
    val coordinator = findCoordinatorLayout(root) ?: return null
    repeat(coordinator.childCount) {
        if (isScrollingBehavior(coordinator.getChildAt(it))) {
            return coordinator.getChildAt(it)
        }
    }
    return null
}

private fun findCoordinatorLayout(view: View?): CoordinatorLayout? {
    if (view is CoordinatorLayout) {
        return view
    }

    // The search does not descend into scrolling containers, so a CoordinatorLayout nested inside
    // one is never found; non-ViewGroup leaves also end here with null.
    if (view !is ScrollingView
        && view !is ScrollView
        && view is ViewGroup
    ) {
        repeat(view.childCount) {
            val found = findCoordinatorLayout(view.getChildAt(it))
            if (found != null) {
                return found
            }
        }
    }

    return null
}

private fun behaviorOf(view: View?): CoordinatorLayout.Behavior<*>? = (view?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior

private fun isScrollingBehavior(view: View): Boolean {
    val params = view.layoutParams
    return if (params is CoordinatorLayout.LayoutParams) {
        params.behavior is AppBarLayout.ScrollingViewBehavior
    } else false
}

/*
 * A CoordinatorLayout behavior that, whenever the AppBarLayout it depends on changes, resizes the
 * scrolling child to the height left under the app bar and then lets the base behavior place it.
 */
package com.telvilia.mobile.domain.review.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class ResizeScrollingViewBehavior : AppBarLayout.ScrollingViewBehavior {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency is AppBarLayout) { // fit the child into the space below the app bar
            child.layoutParams?.apply {
                // Example: a 1920 px parent with the app bar bottom at 480 gives the child 1440
                // px.
                height = parent.height - dependency.bottom
                child.layoutParams = this
            }
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }
}

/*
 * Moves a sticky layout's folding view and divider upward in step with how far an AppBarLayout has
 * collapsed. CoordinatorLayout ties the child to any AppBarLayout through layoutDependsOn, then
 * calls onDependentViewChanged on each of its moves. The first call finds the sticky layout and
 * stores the scroll range, and later calls reuse both. onLayoutChild resets only the divider's
 * offset before normal layout.
 */
package com.telvilia.mobile.domain.home.presentation.view.handler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.presentation.view.widget.HomeStickyLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class HomeStickyViewBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {
    private var stickyLayout: HomeStickyLayout? = null
    private var totalScrollRange = -1f

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: ViewGroup,
        dependency: View,
    ): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ViewGroup, dependency: View): Boolean {
        if (dependency !is AppBarLayout) return false

        // While the lookup finds nothing, stickyLayout stays null, so the next change repeats the
        // lookup and reads the scroll range again.
        if (stickyLayout == null) {
            stickyLayout = child.findViewById(R.id.home_sticky_layout)
            totalScrollRange = dependency.totalScrollRange.toFloat()
        }
        val sticky = stickyLayout ?: return false
        // Example: range 300 and AppBarLayout y -150 give ratio 0.5, so an 80px folding view moves
        // by -40. coerceIn keeps the offset between 0 and minus the full height.
        val ratio = abs(dependency.y) / totalScrollRange
        val translationY = (-sticky.foldingView.height) * ratio.coerceIn(0f, 1f)

        sticky.foldingView.translationY = translationY
        sticky.divider.translationY = translationY
        return true
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: ViewGroup, layoutDirection: Int): Boolean {
        stickyLayout?.divider?.translationY = 0f
        return super.onLayoutChild(parent, child, layoutDirection)
    }

}

/*
 * Records each snackbar, transient bar or message nudge that the child depends on and moves the
 * child up by the largest amount any of them needs. layoutDependsOn fills the map, and
 * onDependentViewChanged recomputes the child's translation from all stored views.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.commonui.widget.TransientBottomBar
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.domain.plp.presentation.view.widget.FloatingMessageBoxNudge
import com.google.android.material.snackbar.Snackbar

/**
 * 스낵바와 FAB 등이 겹치지 않게 조정해 주는 스크롤 컨트롤러
 */
class MultiDependencyFloatingButtonBehavior(
    context: Context?,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Keyed by class name, so a later view of the same class replaces the earlier one; entries are
     * never removed.
     */
    private val dependents = HashMap<String, View>()

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val supportedDependency = isSupportedDependency(dependency)
        if (supportedDependency) {
            dependents[ModularWidgetFactory.getClassName(dependency)] = dependency
        }

        return supportedDependency
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (!isSupportedDependency(dependency)) return false

        val translationY = computeMinTranslation()
        // The return value tells CoordinatorLayout whether the child actually moved.
        val isChanged = child.translationY != translationY
        child.translationY = translationY
        return isChanged
    }

    /**
     * Each dependent needs its own height above its current offset. For example, a snackbar 120
     * tall at translationY 0 gives -120, and a nudge 60 tall at 30 gives -30, so the minimum,
     * -120, lifts the child by 120.
     */
    private fun computeMinTranslation(): Float =
        if (dependents.isEmpty()) 0F
        else dependents.values.minOf { it.translationY - it.height }

    private fun isSupportedDependency(view: View): Boolean =
        view is Snackbar.SnackbarLayout || view is TransientBottomBar || view is FloatingMessageBoxNudge
}

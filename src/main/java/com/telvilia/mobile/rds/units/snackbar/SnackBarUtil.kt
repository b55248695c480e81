/*
 * Finds or adds a full-size CoordinatorLayout tagged "SNACK_BAR_VIEW" inside the decor view of the
 * activity behind a context, so bars get a coordinator parent. findOrCreateContainer looks the tag
 * up first, so repeated calls reuse one container per window. It returns null when the context is
 * null or yields no activity, window or ViewGroup decor view.
 */
package com.telvilia.mobile.rds.units.snackbar

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.rds.parts.util.getActivity
import com.telvilia.mobile.rds.units.gnbbar.utils.StatusBarCompat

internal object SnackBarUtil {
    private fun createSnackBarContainer(decorView: ViewGroup, context: Context): CoordinatorLayout {
        val coordinatorLayout = CoordinatorLayout(decorView.context)
        // A newly built view has no layout params, so the MATCH_PARENT margin params are used and
        // the type check below passes.
        val lp = coordinatorLayout.layoutParams
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        if (lp is ViewGroup.MarginLayoutParams) {
            val activity = getActivity(context)
            // A top margin of the status bar height keeps the container below the status bar. It
            // is skipped in multi-window mode or when no activity is found.
            if(activity != null && !activity.isInMultiWindowMode) {
                lp.topMargin = StatusBarCompat.getStatusBarHeight(context)
            }
        }

        coordinatorLayout.layoutParams = lp
        coordinatorLayout.tag = "SNACK_BAR_VIEW"
        return coordinatorLayout
    }

    @JvmStatic
    internal fun findOrCreateContainer(context: Context?): ViewGroup? {
        if (context == null) return null
        val activity: Activity? = getActivity(context)
        val window: Window? = activity?.window
        val decorView: View? = if (activity == null || window == null) {
            null
        } else {
            window.decorView
        }
        val group = decorView as? ViewGroup
        if (group != null) {

            val barContainer = group.findViewWithTag<CoordinatorLayout>("SNACK_BAR_VIEW")
            if(barContainer != null){
                return barContainer
            } else {
                val container = createSnackBarContainer(group, context)
                group.addView(container)
                return container
            }

        }
        return null
    }
}

/*
 * Shows a snackbar for a bottom sheet dialog, built by applying the caller's block to a new
 * SnackBarContentView. The chosen location sets the snackbar's Location and anchor view. It also
 * decides whether the snackbar goes into a separate full-screen coordinator layout on the decor
 * view instead of the dialog's own. Elevation is then set relative to the sheet, and for AUTO a
 * state listener is added or retargeted before show. Nothing is shown when the window or the
 * design_bottom_sheet view is missing.
 */
package com.telvilia.mobile.rds.units

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.gnbbar.utils.StatusBarCompat
import com.telvilia.mobile.rds.units.snackbar.SnackBarContentView

/**
 * One buffer shared by every call; getLocationOnScreen writes x at index 0 and y at index 1.
 */
private val locationBuffer = IntArray(2)

fun BaseBottomSheetDialog.showSnackBar(
    location: SnackBarLocation = SnackBarLocation.AUTO,
    snackBarId: Int? = null,
    duration : Int = 0,
    applySnackBarLayoutFix : Boolean = false,
    customSnackBarContent: SnackBarContentView.() -> Unit,
) {
    val snackBarContentView = SnackBarContentView(context, applySnackBarLayoutFix = applySnackBarLayoutFix).apply(customSnackBarContent)

    val container = (window?.decorView as? ViewGroup) ?: return
    val designBottomSheet = container.findViewById<ViewGroup>(com.telvilia.mobile.rds.parts.R.id.design_bottom_sheet) ?: return
    // Here coordinatorLayout is the dialog's property, because the local of the same name is
    // declared further down.
    val windowTopOffset = (coordinatorLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val snackBarLocation: SnackBar.Location
    val targetView: View?

    val isAddingSnackBarToTopmostCoordinatorLayout = when(location) {
        SnackBarLocation.AUTO -> {
            // Measured at exactly the container width and at most the container height, so
            // measuredHeight is the height the content needs.
            snackBarContentView.measure(
                View.MeasureSpec.makeMeasureSpec(container.measuredWidth,View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(container.measuredHeight,View.MeasureSpec.AT_MOST)
            )

            designBottomSheet.getLocationOnScreen(locationBuffer)

            val snackBarHeight = snackBarContentView.measuredHeight
            val buffer = locationBuffer.getOrNull(1) ?: 0

            println("snackBarHeight: $snackBarHeight, bottomSheetTop: $buffer")
            // Example: sheet top 400, snackbar height 120 and status bar 80 give canvasTop 280; 80
            // >= 280 is false, so the snackbar sits on the sheet. A sheet top of 150 gives 30 and
            // picks TOP.
            val canvasTop = buffer - snackBarHeight
            if (StatusBarCompat.getStatusBarHeight(context) >= canvasTop) {
                snackBarLocation = SnackBar.Location.TOP
                targetView = null
            } else {
                snackBarLocation = SnackBar.Location.BOTTOM
                targetView = designBottomSheet
            }

            // Unlike the Location choice above, this host decision also counts the dialog's top
            // margin.
            StatusBarCompat.getStatusBarHeight(context) + windowTopOffset >= canvasTop
        }
        SnackBarLocation.SCREEN_TOP -> {
            snackBarLocation = SnackBar.Location.TOP
            targetView = null
            // The separate layout is used only when the dialog's coordinator layout has a top
            // margin.
            windowTopOffset > 0
        }
        SnackBarLocation.ABOVE_BOTTOM_SHEET -> {
            snackBarLocation = SnackBar.Location.BOTTOM
            snackBarContentView.measure(
                View.MeasureSpec.makeMeasureSpec(container.measuredWidth,View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(container.measuredHeight,View.MeasureSpec.AT_MOST)
            )
            designBottomSheet.getLocationOnScreen(locationBuffer)
            targetView = designBottomSheet

            val snackBarHeight = snackBarContentView.measuredHeight
            val buffer = locationBuffer.getOrNull(1) ?: 0
            val canvasTop = buffer - snackBarHeight

            val windowTopOffset = (coordinatorLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            windowTopOffset + StatusBarCompat.getStatusBarHeight(context) >= canvasTop
        }
    }

    val coordinatorLayout: CoordinatorLayout
    if (isAddingSnackBarToTopmostCoordinatorLayout) {
        // Reuses the layout found by id; otherwise it creates one below the status bar and adds it
        // to the decor view so later calls find it.
        coordinatorLayout = container
            .findViewById<CoordinatorLayout>(R.id.rds_bottom_sheet_topmost_coordinator_layout)
            ?: CoordinatorLayout(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    topMargin = StatusBarCompat.getStatusBarHeight(context)
                }

                id = R.id.rds_bottom_sheet_topmost_coordinator_layout

                container.addView(this)
            }
    } else {
        coordinatorLayout = this.coordinatorLayout
    }

    val snackBar = SnackBar.makeWithLayoutFix(
        snackBarContentView = snackBarContentView,
        coordinatorLayout = coordinatorLayout,
        contextView = targetView,
        duration = duration,
        location = snackBarLocation,
        theme = snackBarId
    )

    // Unanchored snackbars sit 10 above the sheet's elevation, and anchored ones sit 1 below it.
    snackBar.view.elevation = if (targetView == null) {
        designBottomSheet.elevation + 10
    } else {
        designBottomSheet.elevation - 1
    }

    // Keeps this listener type to a single registration: existing listeners are pointed at the new
    // snackbar instead of adding another.
    fun updateSnackBarHeightWhenHeightChanged(snackBar: SnackBar) {
        val listeners = getStateListeners()
            ?.filterIsInstance<UpdateSnackBarStateChangeListener>()
        if (listeners.isNullOrEmpty()) {
            addOnStateChangeListener(UpdateSnackBarStateChangeListener(snackBar))
        } else {
            listeners.forEach {
                it.updateSnackBar(newSnackBar = snackBar)
            }
        }
    }

    if (location == SnackBarLocation.AUTO) {
        updateSnackBarHeightWhenHeightChanged(snackBar)
    }

    snackBar.show()
}

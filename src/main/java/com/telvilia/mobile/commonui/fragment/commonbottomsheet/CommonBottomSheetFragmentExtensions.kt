/*
 * Helpers that reach into the Material bottom sheet dialog of a CommonBottomSheetFragment: they
 * find its sheet frame and outside-touch view, add an overlay coordinator for snack bars, set the
 * window animation, size the sheet and choose a grid span per list item. Helpers using
 * requireDialog or requireContext throw if the fragment has no dialog or context at call time.
 */
package com.telvilia.mobile.commonui.fragment.commonbottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.units.gnbbar.utils.StatusBarCompat
import com.google.android.material.R

internal fun findBottomSheetLayout(fragment: CommonBottomSheetFragment): FrameLayout? {
    // Null when the view is absent or is not a FrameLayout.
    return fragment.requireDialog().findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
}

internal fun createCoordinatorContainer(fragment: CommonBottomSheetFragment): ViewGroup {
    val dialogContext = ContextThemeWrapper(
        fragment.requireContext(),
        R.style.Theme_AppCompat
    )
    val window: ViewGroup? = fragment.dialog?.window?.decorView as? ViewGroup
    val container = CoordinatorLayout(dialogContext).apply {
        // A newly built CoordinatorLayout has no layout params, so match-parent margin params are
        // created and the top margin set to the status bar height, keeping the overlay below the
        // status bar.
        val params = layoutParams ?: ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = StatusBarCompat.getStatusBarHeight(context)
        }
        layoutParams = params
    }

    // Without a window the container is still returned, just not attached.
    window?.addView(container)

    return container
}

internal fun findTouchOutsideView(fragment: CommonBottomSheetFragment): View {
    // Unlike findBottomSheetLayout, this looks up this module's touch_outside id and returns the
    // view uncast.
    return fragment.requireDialog().findViewById<View>(com.telvilia.mobile.commonui.R.id.touch_outside)
}

internal fun applySlideAnimation(fragment: CommonBottomSheetFragment) {
    fragment.dialog?.window?.attributes?.windowAnimations = com.telvilia.mobile.commonui.R.style.CommonBottomSheetSlideAnimation
}

@Suppress("MagicNumber")
internal fun getSpanCount(adapter: CommonListAdapter, position: Int): Int {
    // A missing entity gives 6, as non-grid items do; grid items give 3, half the spans of a
    // non-grid item.
    val entity = adapter.getEntity(position) ?: return 6
    return if (CommonViewType.isGridType(entity.commonViewType)) {
        3
    } else {
        6
    }
}

/**
 * Sets the bottom sheet height to the screen height minus the given offset in dp (112dp by default).
 */
internal fun setBottomSheetHeight(
    fragment: CommonBottomSheetFragment,
    heightOffset: Int?,
    layout: FrameLayout?
) {
    // Example: no offset gives 112dp, which is 224px at density 2, so a 2000px screen yields a
    // fixed height of 1776px, set even when the content is shorter.
    val maxHeightOffset = heightOffset ?: 112
    val offset = maxHeightOffset.dpToPixels(fragment.requireContext())
    val maxHeight = DeviceInfoUtil.getScreenHeight(fragment.requireContext()).minus(offset)

    layout?.let {
        // The frame must already carry layout params, since the height is written into the
        // existing object before it is reassigned.
        val params = it.layoutParams
        params.height = maxHeight
        it.layoutParams = params
    }
}

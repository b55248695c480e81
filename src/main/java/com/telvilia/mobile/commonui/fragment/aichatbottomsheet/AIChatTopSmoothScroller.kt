package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

/** [LinearSmoothScroller] that snaps the target item to the top at a given speed */
class AIChatTopSmoothScroller(
    private val speedNumerator: Float,
    private val fragment: AIChatBottomSheetFragment,
    context: Context?
) : LinearSmoothScroller(context) {
    /**
     * Calculates the vertical offset required to bring the [child] view to the desired position
     * within the RecyclerView according to the given [snapPreference], plus the fragment's
     * message spacing.
     *
     * @param child The view to be snapped.
     * @param snapPreference Defines the alignment of the child view within the RecyclerView.
     * @return The vertical offset (in pixels) required to snap the [child] view to the specified position.
     */
    override fun calculateDyToMakeVisible(child: View, snapPreference: Int): Int {
        // Adding messageSpacing makes the scroll stop short, leaving a gap of that many pixels
        // above the item instead of aligning it flush with the top.
        return super.calculateDyToMakeVisible(child, snapPreference) + fragment.messageSpacing
    }

    override fun getVerticalSnapPreference(): Int {
        // SNAP_TO_START lines up the target item's top with the list's top edge.
        return SNAP_TO_START
    }

    /**
     * Defines scroll speed during smooth scroll to top.
     *
     * @param display The display metrics of the device.
     * @return The time in milliseconds it takes to scroll one pixel.
     */
    override fun calculateSpeedPerPixel(display: DisplayMetrics): Float {
        // For example, 25 over 160 dpi gives about 0.156 ms per pixel. Larger numerators scroll
        // more slowly.
        return speedNumerator / display.densityDpi
    }
}

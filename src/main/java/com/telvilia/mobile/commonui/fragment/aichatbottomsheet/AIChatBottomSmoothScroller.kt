package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

/** [LinearSmoothScroller] that snaps the target item to the bottom at a given speed */
class AIChatBottomSmoothScroller(
    private val speedNumerator: Float,
    context: Context?
) : LinearSmoothScroller(context) {
    /**
     * Calculates the vertical offset required to bring the [child] view to the desired position
     * within the RecyclerView according to the given [snapPreference].
     *
     * @param child The view to be snapped.
     * @param snapPreference Defines the alignment of the child view within the RecyclerView.
     * @return The vertical offset (in pixels) required to snap the [child] view to the specified position.
     */
    override fun calculateDyToMakeVisible(child: View, snapPreference: Int): Int {
        return super.calculateDyToMakeVisible(child, snapPreference)
    }

    override fun getVerticalSnapPreference(): Int {
        // SNAP_TO_END lines up the target item's bottom with the list's bottom edge.
        return SNAP_TO_END
    }

    /**
     * Defines scroll speed during the smooth scroll.
     *
     * @param display The display metrics of the device.
     * @return The time in milliseconds it takes to scroll one pixel.
     */
    override fun calculateSpeedPerPixel(display: DisplayMetrics): Float {
        // Dividing by densityDpi keeps the physical speed similar across screens. For example, 40
        // over 480 dpi gives about 0.083 ms per pixel.
        return speedNumerator / display.densityDpi
    }
}

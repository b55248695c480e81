/*
 * Keeps a FrameLayout sized to the usable screen and pinned to the screen origin, whatever its
 * parent's size or position. updateScreenSize stores a width and height at construction, on attach
 * and on configuration change, and a layout is then requested; onMeasure forces exactly that size.
 * updateTranslation runs after each layout and before each draw, and offsets the view by its
 * parent's on-screen position.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

internal class ScreenAlignedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Reused buffer for the parent's x and y on screen. It keeps its last values, initially zero,
     * when the parent is not a View.
     */
    private val screenLocation: IntArray = IntArray(2)
    private var alignedWidth: Int = 0
    private var alignedHeight: Int = 0

    init {
        updateScreenSize()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // The incoming specs are ignored, so the parent cannot shrink or stretch this view.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                alignedWidth,
                MeasureSpec.EXACTLY,
            ),
            MeasureSpec.makeMeasureSpec(
                alignedHeight,
                MeasureSpec.EXACTLY,
            )
        )
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(
            changed,
            left,
            top,
            right,
            bottom
        )
        updateTranslation()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateScreenSize()
        requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateScreenSize()
        requestLayout()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Repeated before drawing so that a parent which moved without a new layout still lines
        // up.
        updateTranslation()
        super.dispatchDraw(canvas)
    }

    /**
     * Shifts this view back by the parent's position on screen so that it starts at the screen origin.
     */
    private fun updateTranslation() {
        (this.parent as? View)?.getLocationOnScreen(this.screenLocation)
        this.translationX = -this.screenLocation[0].toFloat()
        this.translationY = -this.screenLocation[1].toFloat()
    }

    /**
     * Computes the screen size without the navigation bar and display cutout insets.
     */
    private fun updateScreenSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val wm = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val m = wm.currentWindowMetrics
            val windowInsets = m.windowInsets

            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars()
                        or WindowInsets.Type.displayCutout()
            )

            // Only the left, right and bottom insets are removed, and the top inset stays in the
            // size. For example, bounds of 1080x2400 with a 132px bottom navigation bar give
            // 1080x2268.
            val duplicatedWidth = insets.left + insets.right
            val duplicatedHeight = insets.bottom

            this.alignedWidth = m.bounds.width() - duplicatedWidth
            this.alignedHeight = m.bounds.height() - duplicatedHeight
        } else {
            // Older versions take the size from DeviceInfoUtil and remove the navigation bar
            // height only when one is reported. The width is kept whole.
            val displaySize = DeviceInfoUtil.getDisplaySize(
                this.context,
                true
            )
            val duplicatedHeight =
                if (DeviceInfoUtil.hasNavigationBar(this.context)) DeviceInfoUtil.getNavigationBarHeight(this.context)
                else 0

            this.alignedWidth = displaySize[0]
            this.alignedHeight = displaySize[1] - duplicatedHeight
        }
    }
}

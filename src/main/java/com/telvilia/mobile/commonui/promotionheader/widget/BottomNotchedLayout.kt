/*
 * A frame layout that removes a strip of height notchHeight along its bottom edge from both
 * drawing and touch handling. onLayout sets a rect over that strip and builds a path with its two
 * top corners rounded by notchRadius. dispatchDraw clips that path out before the children draw,
 * and dispatchTouchEvent reports touches inside the strip as unhandled. A new notchRadius rebuilds
 * the path at once, but a new notchHeight takes effect only at the next layout.
 */
package com.telvilia.mobile.commonui.promotionheader.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.telvilia.mobile.foundation.util.version.VersionUtils

/**
 * 하단의 노치와 노치 터치를 처리하기 위한 Layout
 */
class BottomNotchedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 노치의 둥근 모서리 반지름 크기
     */
    var notchRadius: Float = 0F
        set(value) {
            field = value
            // Rebuilds the path from the current contentRect, which stays empty until the first
            // layout.
            updateClipPath()
            postInvalidate()
        }

    /**
     * 노치 높이 (default: 0)
     */
    var notchHeight: Float = 0F

    private val clipPath = Path()
    private val contentRect = RectF()

    init {
        setWillNotDraw(false)
    }

    private fun isTouchInNotch(inputY: Float): Boolean {
        // With height 100 and notchHeight 24, touches at y 76 or more are in the notch. With
        // notchHeight 0, only y at or past the bottom edge counts.
        return inputY >= height - notchHeight
    }

    private fun updateClipPath() {
        val roundedCorner = notchRadius
        // The radii are x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
        // only the two top corners are rounded.
        val roundedCornerArray = floatArrayOf(
            roundedCorner,
            roundedCorner,
            roundedCorner,
            roundedCorner,
            0f,
            0f,
            0f,
            0f
        )
        clipPath.reset()
        clipPath.addRoundRect(contentRect, roundedCornerArray, Path.Direction.CW)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // clipOutPath on Q and above, and DIFFERENCE clipping below, both keep children from
        // drawing inside the notch path.
        if (VersionUtils.isAndroidQOrHigher()) {
            canvas.clipOutPath(clipPath)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
        }
        super.dispatchDraw(canvas)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return when {
            event == null -> super.dispatchTouchEvent(event)
            // Returning false means neither this layout nor its children consume the event.
            isTouchInNotch(event.y) -> false
            else -> super.dispatchTouchEvent(event)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The rect is rebuilt from the measured size at every layout, so it follows size changes
        // and the current notchHeight.
        contentRect.set(
            0f,
            measuredHeight - notchHeight,
            measuredWidth.toFloat(),
            measuredHeight.toFloat()
        )

        updateClipPath()
    }
}

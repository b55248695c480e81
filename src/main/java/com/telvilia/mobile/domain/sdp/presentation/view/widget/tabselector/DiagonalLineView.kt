/*
 * A view that draws one straight line from its top-left corner to its bottom-right corner, using a
 * 1 dp anti-aliased stroke in a blue-gray color.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getColorSafely

class DiagonalLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Built once at construction rather than in onDraw, so no object is allocated per frame; the
     * color is resolved only at that time.
     */
    private val paint = Paint().apply {
        color = context.getColorSafely(R.color.rds_bluegray_400)
        strokeWidth = 1.dpToPixels(context).toFloat()
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Follows the current bounds, so a 40x20 view gets a line from (0,0) to (40,20).
        canvas.drawLine(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}

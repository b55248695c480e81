/*
 * A text view subclass whose onDraw only defers to the superclass drawing.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import android.graphics.Canvas
import androidx.appcompat.widget.AppCompatTextView

class BaseLineDebugTextView protected constructor(
) : AppCompatTextView(null!!) {
    protected override fun onDraw(
        canvas: Canvas
    ) {
        super.onDraw(canvas)
    }
}

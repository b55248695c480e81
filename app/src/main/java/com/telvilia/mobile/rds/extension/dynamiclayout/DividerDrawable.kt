/*
 * Shape drawable that reports a given intrinsic size but paints nothing, so it reserves space
 * without drawing a line.
 */
package com.telvilia.mobile.rds.extension.dynamiclayout

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape

@Suppress("MemberVisibilityCanBePrivate")
class DividerDrawable(
        width: Int = 0,
        height: Int = width
) : ShapeDrawable() {
    /**
     * Height defaults to width, so DividerDrawable(8) reports 8 by 8.
     */
    init {
        intrinsicWidth = width
        intrinsicHeight = height
    }

    override fun draw(canvas: Canvas) {
        // DISABLE default Divider
    }

    override fun onDraw(shape: Shape?, canvas: Canvas?, paint: Paint?) {
        // DISABLE default Divider
    }
}

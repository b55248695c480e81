/*
 * Invisible drawable that reports only a fixed intrinsic size, reserving space while its draw
 * methods paint nothing.
 */
package com.telvilia.mobile.commonui.rds.productunit

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape

/**
 * Height defaults to the width, giving a square.
 */
class DividerDrawable(dividerWidth: Int, dividerHeight: Int = dividerWidth) : ShapeDrawable() {
    init {
        intrinsicWidth = dividerWidth
        intrinsicHeight = dividerHeight
    }

    override fun draw(canvas: Canvas) {}

    override fun onDraw(shape: Shape, canvas: Canvas, paint: Paint) {}
}

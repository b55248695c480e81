/*
 * An image view that clips its drawable to a circle centered in the view before drawing.
 */
package com.telvilia.mobile.rds.units.imagetab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

internal class ImageTabImageView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageView(context, attr, defStyleAttr) {
    private val clipPath = Path()
    override fun onDraw(canvas: Canvas) {
        // With no drawable, nothing is drawn at all.
        if (drawable == null) return
        // The radius is half the width minus one pixel; a 100 px wide view clips to radius 49.
        val radius = width / 2F - 1
        clipPath.reset()
        clipPath.addCircle(width / 2F, height / 2F, radius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

}

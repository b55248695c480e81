/*
 * Draws a bullet from a Drawable. getBulletSize gives BaseBulletSpan a fixed width and height, and
 * drawBullet centers the drawable vertically within the line before drawing it at its own bounds.
 * setDrawable swaps the image without notifying the watchers exposed through TextWatchable. A null
 * drawable leaves the space reserved but draws nothing.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.span.TextWatchable

internal class RdsImageBulletSpan(
    private val context: Context,
    drawable: Drawable?,
    private val width: Int,
    private val height: Int,
    indent: Int,
    gap: Int
) : BaseBulletSpan(indent, gap), TextWatchable {

    internal var drawable: Drawable? = drawable
    override fun getWatchers(): MutableList<TextWatcher> = watchers
    private val watchers = mutableListOf<TextWatcher>()

    override fun drawBullet(
        canvas: Canvas,
        paint: Paint,
        x: Float,
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ) {
        // Shift that centers the bullet vertically in the line. With top 0, bottom 48 and a height
        // of 24, the canvas moves down 12. Only a vertical translate is applied, so the horizontal
        // position comes from the canvas state and the drawable's bounds.
        val y = (bottom - top - height) / 2f
        canvas.translate(0f, y)
        drawable?.draw(canvas)
    }

    override fun getBulletSize(): Pair<Int, Int> {
        return Pair(width, height)
    }

    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
    }
}

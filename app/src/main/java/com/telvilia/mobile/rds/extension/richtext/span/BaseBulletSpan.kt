/*
 * Lays out and draws a bullet in a paragraph's leading margin, leaving the bullet's look and size
 * to subclasses through getBulletSize and drawBullet. The margin width is indent plus gap plus
 * bullet width. chooseHeight grows the span's last line so the paragraph is at least as tall as
 * the bullet. drawLeadingMargin paints only on the line where the span starts, inside a saved and
 * translated canvas.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan

abstract class BaseBulletSpan(
    private val indent: Int,
    private val gap: Int,
) : LeadingMarginSpan, LineHeightSpan {

    /**
     * Returns width then height in pixels, and is read again on each margin, height and draw call.
     */
    abstract fun getBulletSize(): Pair<Int, Int>

    abstract fun drawBullet(
        c: Canvas,
        p: Paint,
        ascent: Float,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    )

    override fun getLeadingMargin(first: Boolean): Int {
        return getBulletSize().run {
            indent + gap + this.first
        }
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt?,
    ) {
        fm ?: return
        // Only the span's last line is stretched, split evenly above and below. Example: bullet
        // height 20, v equal to spanstartv, ascent -12 and descent 4 give 16, so diff 2 makes
        // ascent -14 and descent 6.
        if (end == (text as Spanned).getSpanEnd(this)) {
            val (_, bulletHeight) = getBulletSize()
            val minHeight = bulletHeight
            val newHeight = v + fm.descent - fm.ascent - spanstartv
            if (newHeight < minHeight) {
                val diff = (minHeight - newHeight) / 2
                fm.ascent -= diff
                fm.descent += diff
            }
            val newBottomHeight = v + fm.bottom - fm.top - spanstartv
            val minBottomHeight = bulletHeight
            if (newBottomHeight < minBottomHeight) {
                fm.bottom += minBottomHeight - newBottomHeight
            }
        }
    }

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        val it = text as? Spanned
        if (it?.getSpanStart(this) == start) {
            val lft: Int = x + indent
            val rgt: Int = lft + getBulletSize().first
            val fntTop: Int
            val fntBottom: Int
            if (layout != null) {
                val line: Int = layout.getLineForOffset(start)
                fntTop = baseline + layout.getLineAscent(line)
                fntBottom = baseline + layout.getLineDescent(line)
            } else {
                fntTop = top
                fntBottom = bottom
            }
            c.save()
            // The origin moves to the bullet's top-left, so drawBullet can draw from zero and use
            // the ascent argument as the distance down to the baseline. restore undoes the move
            // for the rest of the line.
            c.translate(lft.toFloat(), fntTop.toFloat())
            drawBullet(c, p, (baseline - fntTop).toFloat(), lft, fntTop, rgt, fntBottom)
            c.restore()
        }
    }
}

/*
 * Draws a bullet from a TextView supplied by the rich-text service, so the bullet can be styled
 * text. setText stores a changed text and marks the span dirty. getBulletSize then puts that text
 * into the TextView and measures it at its natural size. drawBullet draws only when text is set:
 * it lays out the measured view, centers it vertically in the line and draws it. getBulletSize
 * must run before drawBullet, because drawing relies on the measured height.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.span.TextWatchable
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_RICH_TEXT
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import kotlin.math.roundToInt

class RdsRichTextBulletSpan(
    private val context: Context,
    indent: Int,
    gap: Int,
    private val extensionServiceProvider: RdsExtensionServiceProvider
) : BaseBulletSpan(indent, gap), TextWatchable {

    /**
     * Wrap_content params are set once here, so every later measure sizes the view to its text.
     */
    private val textView: TextView = extensionServiceProvider.get(RDS_SERVICE_RICH_TEXT)
        .createTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    override fun getWatchers(): MutableList<TextWatcher> = watchers
    private val watchers: MutableList<TextWatcher> = mutableListOf()
    /**
     * Starts true so that the first getBulletSize measures even if setText has not been called.
     */
    private var dirty = true
    private var text: CharSequence? = null

    override fun drawBullet(
        canvas: Canvas,
        paint: Paint,
        x: Float,
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ) {
        val text = this.text
        if (text != null) {
            // Example: with top 10, bottom 50 and a measured height of 20, offset is 10 and y is
            // 20.
            val offset = (bottom - top - textView.measuredHeight) / 2f

            val y = (top + offset).roundToInt()

            textView.layout(start, y, end, y + textView.measuredHeight)

            canvas.translate(0f, offset)
            textView.draw(canvas)
        }
    }

    override fun getBulletSize(): Pair<Int, Int> {
        // When dirty is set, the current text is applied and the view is measured at its natural
        // size on both axes.
        if (dirty) {
            textView.text = text
            textView.measure(
                View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST)
            )
        }

        return Pair(textView.measuredWidth, textView.measuredHeight)
    }

    fun setText(text: CharSequence?) {
        // Only a text that differs from the current one marks the span dirty. Setting an equal
        // text again changes nothing.
        if (this.text != text) {
            dirty = true
            this.text = text
        }
    }

    companion object
}

/*
 * Single-line text view with logic to fit a list of spannable pieces. When passThrough is false,
 * onMeasure rebuilds the text from sourceSpans. It drops trailing pieces while the last line is
 * ellipsized and shows the dropped pieces in overflowView. A stored size and a pending flag let
 * later measures skip refitting. layoutListener runs a stored callback once after a global layout.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SingleLineAutoBreakTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "SingleLineAutoBreakTextView"
    }

    init {
        maxLines = 1
    }

    /**
     * When true, onMeasure does only the normal measure and skips all fitting.
     */
    private val passThrough: Boolean = true

    private var overflowView: TextView? = null

    /**
     * Together with lastWidth and lastHeight, this lets onMeasure skip refitting when nothing
     * changed since the last fit.
     */
    private var needsMeasure: Boolean = true

    private var lastWidth: Int? = null
    private var lastHeight: Int? = null

    /**
     * At least minVisibleCount pieces stay on the line, and maxAttempts caps the measure passes
     * made in one fit.
     */
    private var minVisibleCount: Int = 1
    private val maxAttempts = 6

    private val hiddenSpans = mutableListOf<SpannableString>()
    private val visibleSpans = mutableListOf<SpannableString>()

    private var sourceSpans: List<SpannableString>? = null

    /**
     * Concatenates the pieces but skips spacing pieces until the first non-spacing piece, so the
     * text never starts with spacing, while later spacing stays. For example, [spacing, A,
     * spacing, B] keeps A, spacing, B. A null list gives empty text.
     */
    private fun buildText(list: List<SpannableString>?): SpannableString {
        val sb = SpannableStringBuilder()
        if (list == null) return SpannableString(sb)
        var printedAnyVisible = false
        list.forEach { sp ->
            val isPSpacing = (sp is SpacingSpannableString) && sp.isSpacing
            if (!printedAnyVisible && isPSpacing) return@forEach
            sb.append(sp)
            if (!isPSpacing) printedAnyVisible = true
        }
        return SpannableString(sb)
    }

    private val layoutListener by lazy {
        object : ViewTreeObserver.OnGlobalLayoutListener {
            private var afterOnLayout: (() -> Unit)? = null

            /**
             * Runs once: it removes itself before calling afterOnLayout, and runCatching swallows
             * any exception from either step.
             */
            override fun onGlobalLayout() {
                runCatching {
                    CompatUtils.removeLayoutListener(
                        this@SingleLineAutoBreakTextView,
                        this
                    )
                    afterOnLayout?.invoke()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (passThrough == true) return

        // Skips the refit when none is pending and the measured size matches the last fit.
        if (!needsMeasure && lastWidth == measuredWidth && lastHeight == measuredHeight) return

        overflowView?.setGone()
        needsMeasure = false

        // Moves pieces hidden in the last fit back to visibleSpans. hiddenSpans then collects this
        // pass's dropped pieces, each inserted at index 0, so they keep their source order.
        visibleSpans.clear(); visibleSpans.addAll(hiddenSpans); hiddenSpans.clear()
        fittedText = null

        // Without sourceSpans the method stops here, after hiding the overflow view.
        val pieces = sourceSpans?.toMutableList() ?: return

        // Drop trailing pieces until the text fits on one line; dropped pieces go to the overflow view.
        var attempts = 0
        while (attempts++ < maxAttempts) {
            text = buildText(pieces)
            forceLayout()
            // Measures again with the new text, so that layout reflects it before the ellipsis
            // check.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // Stops once the last line is not ellipsized or only minVisibleCount pieces remain.
            // With minVisibleCount 1, a single piece stays even if it is cut.
            if (!hasEllipsis(this) || pieces.size <= minVisibleCount) break

            val removed = pieces.removeAt(pieces.size - 1)
            hiddenSpans.add(0, removed)
        }

        lastWidth = measuredWidth
        lastHeight = measuredHeight

        // Shows the dropped pieces in source order. The overflow view is hidden when nothing was
        // dropped.
        val ovText = buildText(hiddenSpans)
        fittedText = ovText
        val ov = overflowView
        if (ovText.isNotEmpty() && ov != null) {
            ov.setVisible()
            ov.text = ovText
        } else {
            ov?.setGone()
        }

        // Asks the parent to lay out again, because the overflow view's visibility or text may
        // have changed.
        parent?.requestLayout()
    }

    private var fittedText: SpannableString? = null

    /**
     * True only when a layout exists and its last line has ellipsized characters.
     */
    private fun hasEllipsis(tv: TextView): Boolean {
        val l = tv.layout ?: return false
        if (tv.lineCount <= 0) return false
        val last = tv.lineCount - 1
        return l.getEllipsisCount(last) > 0
    }
}

/*
 * Shows a prefix, a bold middle part and a suffix as one text, shortening only the middle part
 * with "..." so the whole fits within maxLines. setEllipsizedText stores the parts and sets the
 * full text, and the next onLayout runs the fit. Any later layout whose bounds changed also runs
 * it. The fit binary-searches for the longest leading slice of the middle part, using trial
 * StaticLayouts at the current content width. The stored parts are never replaced by the shortened
 * text, so each fit starts again from the full middle part.
 */
package com.telvilia.mobile.platform.member.view

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * prefix + **ellipsizeTarget** + suffix 를 maxLines 안에 맞추기 위해 ellipsizeTarget 부분만 줄임표로 줄이는 TextView.
 * 실제 렌더링 결과를 기준으로 fit해서 ellipsizeTarget의 잘린 뒷부분이 "..."로 대체됨.
 */
class EllipsizedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)
{
    private var prefix: CharSequence = ""
    private var ellipsizeTarget: CharSequence = ""
    private var suffix: CharSequence = ""
    private val ellipsis = "..."
    /**
     * Set by applyText and cleared in onLayout after a fit. Without it, new text on a view whose
     * bounds did not change would never be refit.
     */
    private var needsRelayout = false

    fun setEllipsizedText(prefix: CharSequence, ellipsizeTarget: CharSequence, suffix: CharSequence)
    {
        this.prefix = prefix
        this.ellipsizeTarget = ellipsizeTarget
        this.suffix = suffix
        applyText()
    }

    /**
     * Used both for the shown text and for every trial layout, so trials measure the same bold
     * styling. An empty middle part gets no span.
     */
    private fun buildSpannedText(ellipsizeTarget: CharSequence): CharSequence
    {
        val spannable = SpannableStringBuilder()
        spannable.append(prefix)

        val start = spannable.length
        spannable.append(ellipsizeTarget)
        if (ellipsizeTarget.isNotEmpty())
        {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + ellipsizeTarget.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        spannable.append(suffix)
        return spannable
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int)
    {
        super.onLayout(changed, left, top, right, bottom)
        if (needsRelayout || changed)
        {
            ellipsizeToFit()
            needsRelayout = false
        }
    }

    private fun applyText()
    {
        setText(buildSpannedText(ellipsizeTarget), TextView.BufferType.SPANNABLE)
        needsRelayout = true
    }

    /**
     * 전체 텍스트의 줄 수가 maxLines를 넘으면 ellipsizeTarget 부분만 잘라서 "..."을 뒤에 붙임.
     */
    private fun ellipsizeToFit()
    {
        // Before the first measure the width is 0, so the fit waits for a later layout pass.
        if (maxLines <= 0 || width <= 0) return

        val fullLayout = createLayout(buildSpannedText(ellipsizeTarget))
        if (fullLayout.lineCount <= maxLines) return

        // Example with a 10-character target where 6 characters plus "..." is the longest that
        // fits. mid 5 fits (low 6), mid 8 fails (high 7), mid 6 fits (low 7), mid 7 fails (high
        // 6). The loop then ends with bestFitLength 6.
        var low = 0
        var high = ellipsizeTarget.length
        var bestFitLength = 0

        while (low <= high)
        {
            val mid = (low + high) / 2
            val candidateName = ellipsizeTarget.subSequence(0, mid)

            // At mid equal to the full length, the target is tried whole with no ellipsis.
            // toString drops any spans the target carried.
            val candidateText = candidateName.toString() + if (mid < ellipsizeTarget.length) ellipsis else ""
            val candidateLayout = createLayout(buildSpannedText(candidateText))

            if (candidateLayout.lineCount <= maxLines)
            {
                bestFitLength = mid
                low = mid + 1
            }
            else
            {
                high = mid - 1
            }
        }

        val finalTarget = when
        {
            bestFitLength >= ellipsizeTarget.length -> ellipsizeTarget
            else -> ellipsizeTarget.subSequence(0, bestFitLength).toString() + ellipsis
        }

        // Calls super.setText rather than applyText, so needsRelayout stays false and the stored
        // full target is kept.
        super.setText(buildSpannedText(finalTarget), TextView.BufferType.SPANNABLE)
    }

    private fun createLayout(text: CharSequence): StaticLayout
    {
        val paint = this.paint
        val availableWidth = width - paddingLeft - paddingRight

        // Only center and text-end are mapped; every other textAlignment lays out as normal.
        val alignment = when (textAlignment)
        {
            TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
            TEXT_ALIGNMENT_TEXT_END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }

        return StaticLayout.Builder.obtain(text, 0, text.length, paint, availableWidth)
            .setAlignment(alignment)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
            .setMaxLines(maxLines)
            .build()
    }
}

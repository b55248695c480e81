/*
 * Shows text cut to maxLines with a clickable arrow icon at the end. setText stores the full text
 * and clears the applied flag. onMeasure then checks whether the laid-out text runs past maxLines.
 * If it does, updateEllipsizedText measures a trimmed copy with StaticLayout, puts an image span
 * and a click span over its last character, and sets the result through super.setText. The
 * arrowApplied flag stops that second setText from starting another cut, and taps on the arrow go
 * to the listener given to setOnArrowClickListener.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.richtext.span.RdsImageItemSpan
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment

/**
 * Text view that cuts overflowing text down to maxLines and ends it with a clickable arrow icon.
 */
class EllipsizeWithArrowTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var showArrow = false
    /**
     * Sized to a 12 dp square because an image span draws the drawable at its bounds; if the
     * resource can't be loaded this is null and the text is cut without an arrow.
     */
    private val arrowDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.rds_ic_arrow_down_outline)?.apply {
            setBounds(0, 0, 12.dpToPixels(context), 12.dpToPixels(context))
        }
    /**
     * Full text from the last setText, kept so each cut starts from the uncut source rather than
     * an already shortened string.
     */
    private var originalText: CharSequence? = null
    private var exactWidth = false
    private var arrowApplied = false
    private var arrowClickListener: OnArrowClickListener? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Recorded before measuring so setText knows whether the view has a fixed width and must
        // force a new layout pass.
        exactWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Does nothing before a layout exists, when the text fits, when there is no text, or once
        // the arrow is in place; the last check keeps the setText inside updateEllipsizedText from
        // starting another cut on the next measure.
        if (layout == null || arrowApplied || layout.lineCount <= maxLines || originalText == null) {
            return
        }
        updateEllipsizedText(originalText!!)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Any outside text change resets the flag so the next measure may cut and decorate the new
        // text.
        originalText = text
        arrowApplied = false
        super.setText(text, type)
        // With an exact width, a text change might not remeasure the view, so a layout is
        // requested to make onMeasure run the overflow check again.
        if (exactWidth) {
            requestLayout()
        }
    }

    fun setOnArrowClickListener(listener: OnArrowClickListener?) {
        arrowClickListener = listener
    }

    private fun updateEllipsizedText(sequence: CharSequence) {
        if (layout == null) return
        // Width available for text; a zero or negative value, such as before the view is sized,
        // leaves the text as it is.
        val contentWidth = layout.width - paddingLeft - paddingRight
        if (contentWidth <= 0) return
        val updatedText = ellipsizeToLines(sequence, paint, contentWidth, maxLines)
        if (arrowDrawable != null) {
            // appendArrow may reset the flag through setMovementMethod, so it is set afterwards
            val arrowText = appendArrow(updatedText, arrowDrawable)
            arrowApplied = true
            super.setText(arrowText, BufferType.SPANNABLE)
        } else {
            super.setText(updatedText)
        }
    }

    private fun ellipsizeToLines(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        maxLines: Int
    ): CharSequence {
        // Building with one line more than the limit is enough to tell whether the text overflows,
        // without laying out all of it.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setLineSpacing(0F, 1F).setMaxLines(maxLines + 1).build()
        if (layout.lineCount <= maxLines) return text

        val end = layout.getLineEnd(maxLines - 1)
        // Drops four characters before the end of the last allowed line to make room for the dots
        // and a space; for a line ending at 40, characters 0 to 35 are kept, trimmed and given
        // "... ", and appendArrow later covers that trailing space with the icon.
        val ellipsized = text.subSequence(0, maxOf(end - 4, 0)).trim().toString() + "... "

        if (text is Spanned) {
            val spannable = SpannableString(ellipsized)
            // Spans of styled source text are copied over the range short of the trailing space
            // and clipped to it, so styling survives the cut.
            TextUtils.copySpansFrom(text, 0, ellipsized.length - 1, null, spannable, 0)
            return spannable
        }
        return ellipsized
    }

    /**
     * Both spans cover only the last character, so the icon takes its place and a tap on that
     * character calls the listener.
     */
    private fun appendArrow(text: CharSequence, arrow: Drawable): SpannableString {
        return SpannableString(text).apply {
            setSpan(
                RdsImageItemSpan(arrow, SpanAlignment.CENTER_VERTICAL, 0),
                length - 1,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This sets the text view's movement method, not the string's; without it a
            // ClickableSpan does not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    arrowClickListener?.onClick()
                }
            }, length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Callback fired when the arrow character is tapped.
     */
    interface OnArrowClickListener {
        fun onClick()
    }
}

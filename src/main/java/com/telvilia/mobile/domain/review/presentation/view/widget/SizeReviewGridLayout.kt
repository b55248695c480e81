package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.model.dto.UnifiedReviewContentVO
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * Two-column grid layout for size review entries.
 *
 * Each entry adds a question cell in the first column and an answer cell in the second,
 * followed by a spacer row between entries.
 */
class SizeReviewGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    init {
        // With two columns and horizontal orientation, children fill rows left to right, so each
        // question and answer pair lands in one row.
        columnCount = 2
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Creates a text cell (TextView) for grid display.
     *
     * Configures font padding exclusion, applies rich text formatting from the provided data,
     * and schedules wrap padding adjustment after layout completes.
     *
     * @param data Content used to build the cell's text
     * @return TextView configured with the provided content and formatting
     */
    private fun createTextCell(data: List<UnifiedReviewContentVO>) = TextView(context).apply {
        includeFontPadding = false
        text = SpannedUtil.buildSpannableList(context, data)
        // lineCount is 0 until the TextView is laid out, so the wrap check is posted to run after
        // the first layout pass.
        post { applyWrapPadding(this) }
    }

    /**
     * Populates the grid with size review data.
     *
     * Clears existing views and, for each item:
     * - Adds the question cell with a right margin
     * - Adds the answer cell filling the remaining width
     * - Adds a spacer row spanning all columns if not the last item
     *
     * @param data Items to display, or null to leave the grid empty
     * @param isCompact If true, uses an 8dp margin and 6dp row spacing; otherwise 12dp and 4dp
     */
    fun populate(data: List<UnifiedReviewContentVO>?, isCompact: Boolean) {
        // Clears earlier rows so that repeated populate calls replace the entries instead of
        // appending to them.
        removeAllViews()

        data?.forEach { item ->
            val leadingParams = GridLayout.LayoutParams().apply {
                // Gap between the question column and the answer column: 8dp when compact, 12dp
                // otherwise.
                rightMargin = Dp.toPixelsFor(this@SizeReviewGridLayout, if (isCompact) 8 else 12)
            }
            addView(createTextCell(item.question), leadingParams)

            val trailingParams = GridLayout.LayoutParams().apply {
                // Zero width with FILL_HORIZONTAL makes the answer take the width left after the
                // question and its margin, so long answers wrap within the grid.
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setGravity(Gravity.FILL_HORIZONTAL)
            }
            addView(createTextCell(item.answer), trailingParams)

            // No spacer follows the final entry, so the grid ends on its last answer row.
            if (item != data.last()) {
                val spacerParams = GridLayout.LayoutParams().apply {
                    height = Dp.toPixelsFor(this@SizeReviewGridLayout, if (isCompact) 6 else 4)
                    // Spanning both columns gives the spacer a row of its own, so the next
                    // question starts again at column 0.
                    columnSpec = GridLayout.spec(0, columnCount)
                }
                addView(Space(context), spacerParams)
            }
        }
    }

    companion object {
        /**
         * Applies wrap padding to text views with multiple lines.
         *
         * Sets top padding to -3dp when text wraps to multiple lines.
         * Single-line text is left unchanged.
         *
         * This post-layout adjustment is necessary because line count is only available after
         * the TextView has been laid out.
         *
         * @param textView The TextView to potentially adjust padding for
         */
        private fun applyWrapPadding(textView: TextView) {
            // Only wrapped text gets the -3dp top padding. Single-line text keeps its padding as
            // it is.
            if (textView.lineCount > 1) {
                textView.setPadding(0, Dp.toPixelsFor(textView, -3), 0, 0)
            }
        }
    }
}

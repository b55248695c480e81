/*
 * Shows review question and answer pairs as a two-column grid, with the question on the left and
 * the answer filling the remaining width. setData clears the grid and then, for each content item,
 * adds a question cell and an answer cell, with a full-width spacer row between items. Each text
 * cell adjusts its top padding after its first layout pass.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.model.dto.UnifiedReviewContentVO
import com.telvilia.mobile.foundation.util.view.Dp

class SizeReviewGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    init {
        columnCount = 2
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun createTextView(textAttr: List<TextAttributeVO>): TextView {
        return TextView(context).apply {
            includeFontPadding = false // 폰트 최소 간격.
            text = SpannedUtil.fromTextAttributes(textAttr)

            // Deferred with post so that lineCount reflects laid-out text; before layout TextView
            // reports 0 lines and no padding would be applied.
            post { adjustMultilinePadding(this) }
        }
    }

    private fun adjustMultilinePadding(textView: TextView) {
        // Only adjust padding for multi-line text views
        if (textView.lineCount > 1) {
            // A -3dp top padding pulls wrapped text upward, while single-line cells keep zero
            // padding.
            textView.setPadding(0, Dp.toPx(textView, -3), 0, 0)
        }
    }

    fun setData(contents: List<UnifiedReviewContentVO>?) {
        removeAllViews()

        contents?.let {
            for (content in contents) {
                addView(
                    createTextView(content.question),
                    LayoutParams().apply {
                        // Leaves a 12dp gap between the question column and the answer column.
                        rightMargin = Dp.toPx(this@SizeReviewGridLayout, 12)
                    })

                addView(
                    createTextView(content.answer),
                    LayoutParams().apply {
                        // Width 0 combined with FILL_HORIZONTAL makes the answer column take the
                        // leftover width instead of its text's natural width.
                        width = 0
                        height = LayoutParams.WRAP_CONTENT
                        setGravity(Gravity.FILL_HORIZONTAL) // 남은 가로 폭 채우기
                    })

                // No spacer follows the final item, so the grid ends without a trailing gap.
                if (content != contents.last()) {
                    addView(
                        Space(context),
                        LayoutParams().apply {
                            height = Dp.toPx(this@SizeReviewGridLayout, 4)
                            // Spans both columns so the spacer occupies a row of its own.
                            columnSpec = spec(0, columnCount)
                        })
                }
            }
        }
    }


}

/*
 * Measures title TextViews tagged with one of three title logging keys. The extra properties give
 * the full title length and the visible title length, while the main properties give the line
 * count, whether the title is truncated and the maximum line count. Both methods return null for
 * any other key or for a view that is not a TextView. Both also read the view's current layout, so
 * their values reflect the last layout pass.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector

import android.view.View
import android.widget.TextView

class TitleImpressionCollectorImpl : TitleImpressionCollector {
    companion object {
        private val titleLoggingKeys = listOf(
            "isTitleVisible",
            "titleList",
            "attributedTitle"
        )
    }

    // Number of ellipsized characters on the last line.
    private fun countEllipsizedLines(view: TextView): Int {
        // With no lines, this returns 0 without reading the layout.
        return if (view.lineCount > 0) {
            view.layout.getEllipsisCount(view.lineCount - 1)
        } else {
            0
        }
    }

    private fun isTextTruncated(view: TextView): Boolean {
        return countEllipsizedLines(view) > 0
    }

    override fun collectTitleTextViewExtraProperties(loggingKey: String?, view: View): Map<String, Any>? {
        // A null loggingKey is never in the list, so it also returns null.
        if (loggingKey !in titleLoggingKeys || view !is TextView) {
            return null
        }

        val logs = mutableMapOf<String, Any>()
        val layout = view.layout
        val layoutText = layout.text
        val text = view.text

        logs["lengthOfActualTitle"] = text.length

        // When the layout text differs from the view text, the ellipsized characters on the last
        // line are subtracted. For example, layout text of length 40 with 12 ellipsized characters
        // gives a visible length of 28.
        val lengthOfVisibleTitle = if (layoutText == text) {
            layoutText.length
        } else {
            layout.text.length - countEllipsizedLines(view)
        }

        logs["lengthOfVisibleTitle"] = lengthOfVisibleTitle

        return logs
    }

    override fun collectTitleTextViewProperties(loggingKey: String, view: View): Map<String, Any>? {
        if (loggingKey !in titleLoggingKeys || view !is TextView) {
            return null
        }

        val logs = mutableMapOf<String, Any>()

        logs["titleLineCount"] = view.lineCount
        // Only the last line's ellipsis is checked, so truncation on any earlier line is not
        // detected.
        logs["isTitleTruncated"] = isTextTruncated(view)
        logs["titleMaxNumberOfLines"] = view.maxLines

        return logs
    }
}

/*
 * Limits a FlexboxLayoutManager to at most three flex lines by trimming the line list that the
 * base class computes; maxLines has no setter, so the limit stays at defaultMaxLines.
 */
package com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class MaxLineFlexBoxLayoutManager : FlexboxLayoutManager {
    private val defaultMaxLines = 3
    private var maxLines = defaultMaxLines

    constructor(context: Context, flexDirection: Int, flexWrap: Int) : super(context, flexDirection, flexWrap)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val lines = super.getFlexLinesInternal()
        // Clearing the subList removes the extra lines from the base class's own list, and that
        // same list is returned.
        if (maxLines > 0 && lines.size > maxLines) {
            lines.subList(maxLines, lines.size).clear()
        }
        return lines
    }
}

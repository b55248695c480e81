/*
 * Reserves gaps between RecyclerView items and paints colored divider strips inside them, for both
 * linear lists and grids. setLayoutInfo must be called first: until it is, getItemOffsets and
 * onDraw return without doing anything. The position helpers map an adapter position onto lanes
 * and lines using the stored orientation and the span count. The adapter, when it implements
 * DividerableAdapter, decides for each position whether a divider applies. getItemOffsets opens
 * the left and top gaps, and onDraw fills them with a horizontal strip along an item's top and a
 * vertical strip along its left edge, using two shared ColorDrawables.
 */
package com.telvilia.mobile.rds.list

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class SimpleListViewDividerDecoration : CommonListViewDividerDecoration() {
    /**
     * Stays null until setLayoutInfo is called, and both getItemOffsets and onDraw return early
     * while it is null.
     */
    private var layoutInfo: SimpleListDividerLayoutInformation? = null

    /**
     * The default 0 equals RecyclerView.HORIZONTAL, so the helpers treat the list as horizontal
     * until setLayoutInfo stores the real orientation.
     */
    private var orientation: Int = 0

    /**
     * Halves of g() and a(), computed once in setLayoutInfo with integer division (for example 5
     * becomes 2). They move divider edges into the middle of a gap.
     */
    private var verticalHalfGap: Int = 0
    private var horizontalHalfGap: Int = 0

    /**
     * Halves of e() and k(), set in setLayoutInfo. onDraw passes them as the last argument of the
     * resolve helpers, which is the inset used for items that are not at the edge.
     */
    private var horizontalPadding: Int = 0
    private var verticalPadding: Int = 0

    /**
     * Each drawable is created on first access and then reused for every item; onDraw overwrites
     * its bounds before each draw call.
     */
    private val horizontalDivider = lazy { createHorizontalDividerDrawable() }
    private val verticalDivider = lazy { createVerticalDividerDrawable() }

    /**
     * Left inset is a() only when both this position and its previous index are dividerable. Top
     * inset is g() for every item outside the first lane. Example, vertical grid with 3 spans,
     * position 4: the previous index is 3 and 4 is not below 3, so top is g().
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        layoutInfo ?: return

        val horizontalDividerSize = layoutInfo?.a() ?: 0
        val verticalDividerSize = layoutInfo?.g() ?: 0

        val spanCount = resolveSpanCount(parent)
        val index = parent.getChildAdapterPosition(view)
        val currentIndexDividerable = isItemDividerable(index, parent)
        val previousIndexDividerable = isItemDividerable(getPreviousIndex(index, spanCount), parent)

        // This condition reduces to zero unless both the current and the previous positions are
        // dividerable.
        outRect.left = if (!currentIndexDividerable || (!previousIndexDividerable && currentIndexDividerable)) {
            0
        } else {
            horizontalDividerSize
        }

        outRect.top = if (isLaneStart(index, spanCount)) {
            0
        } else {
            verticalDividerSize
        }
    }

    /**
     * ItemDecoration.onDraw runs before the children are drawn, so the strips end up beneath the
     * item views.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        layoutInfo ?: return

        val horizontalDividerHeight = layoutInfo?.f() ?: 0
        val verticalDividerWidth = layoutInfo?.l() ?: 0

        // Nothing is drawn when both strip thicknesses, f() and l(), are zero or negative.
        if (horizontalDividerHeight <= 0 && verticalDividerWidth <= 0) {
            return
        }

        val itemCount = parent.adapter?.itemCount ?: 0
        // This early return also keeps isInLastLane from taking a modulo by min(itemCount,
        // spanCount) = 0.
        if (itemCount <= 0) {
            return
        }

        // Colors are reapplied on every pass; missing values fall back to transparent.
        getHorizontalDivider().setColor(layoutInfo?.b() ?: Color.TRANSPARENT)
        getVerticalDivider().setColor(layoutInfo?.h() ?: Color.TRANSPARENT)

        val spanCount = resolveSpanCount(parent)

        // Only attached children are visited, so only items on screen get strips.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(child)

            val hasPreviousLane = getLaneIndex(index, spanCount) > 0
            // Holds true when the position is outside the first line, which is the case where a
            // vertical strip on the item's start edge is considered.
            var firstLane = !isInFirstLine(index, spanCount)

            // Items in both the first lane and the first line, such as position 0, get no strip at
            // all.
            if (!hasPreviousLane && !firstLane) {
                continue
            }

            if (isItemDividerable(index, parent) && (hasPreviousLane || firstLane)) {
                val adapterPosition = parent.getChildAdapterPosition(child)
                val firstLine = isInFirstLine(adapterPosition, spanCount)

                // Items outside the first line start half a gap further left, in the middle of the
                // gap. Example: child.left 120 and a() 16 give dx 112.
                val dx = if (firstLine) {
                    child.left
                } else {
                    child.left - horizontalHalfGap
                }

                // 현재 아이템의 상단 기준
                if (hasPreviousLane) {
                    val firstLaneItem = isLaneStart(adapterPosition, spanCount)

                    // Items outside the lane start move up by half of g() plus half of f(), so the
                    // strip is centered in the gap. Example: top 300, g() 20, f() 4 give 288, and
                    // the strip spans 288 to 292.
                    val dy = if (firstLaneItem) {
                        child.top
                    } else {
                        child.top - verticalHalfGap - horizontalDividerHeight / 2
                    }

                    // The end stretches half a gap past the item, except in the last line.
                    val ex = if (isInLastLine(adapterPosition, spanCount, itemCount)) {
                        child.right
                    } else {
                        child.right + horizontalHalfGap
                    }

                    // The horizontal extent is then narrowed: c() is added to the start in the
                    // first line and d() is taken from the end in the last line. Everywhere else
                    // horizontalPadding is applied on that side.
                    horizontalDivider.value.setBounds(
                        resolveHorizontalStart(
                            dx,
                            spanCount,
                            adapterPosition,
                            layoutInfo?.c() ?: 0,
                            horizontalPadding
                        ),
                        dy,
                        resolveHorizontalEnd(
                            ex,
                            spanCount,
                            adapterPosition,
                            itemCount,
                            layoutInfo?.d() ?: 0,
                            horizontalPadding
                        ),
                        dy + horizontalDividerHeight
                    )
                    horizontalDivider.value.draw(c)
                }

                // The vertical strip follows the same previous-position rule as the left inset in
                // getItemOffsets.
                val previousIndexDividerable = isItemDividerable(getPreviousIndex(adapterPosition, spanCount), parent)

                if (previousIndexDividerable && firstLane) {
                    // This receives the attached-child index i, not the adapter position.
                    val bottom = computeNextDividerBottom(
                        parent,
                        i,
                        spanCount,
                        itemCount,
                        layoutInfo?.g() ?: 0
                    )

                    val dy = if (isLaneStart(adapterPosition, spanCount)) {
                        child.top
                    } else {
                        child.top - verticalHalfGap
                    }

                    // The bottom stretches half a gap further, except in the last lane.
                    val ey = if (isInLastLane(adapterPosition, spanCount, itemCount)) {
                        bottom
                    } else {
                        bottom + verticalHalfGap
                    }

                    // The top gets i() added in the lane start and verticalPadding otherwise. The
                    // bottom loses j() in the last lane and verticalPadding otherwise.
                    verticalDivider.value.setBounds(
                        dx - verticalDividerWidth / 2,
                        resolveVerticalTop(dy, spanCount, adapterPosition, layoutInfo?.i() ?: 0, verticalPadding),
                        dx + verticalDividerWidth,
                        resolveVerticalBottom(ey, spanCount, adapterPosition, itemCount, layoutInfo?.j() ?: 0, verticalPadding)
                    )
                    verticalDivider.value.draw(c)
                }
            }
        }
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the grid case must be tested first. Any
     * other manager counts as a single span.
     */
    private fun resolveSpanCount(view: RecyclerView): Int {
        return when (val layoutManager = view.layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is LinearLayoutManager -> 1
            else -> 1
        }
    }

    private fun resolveHorizontalStart(value: Int, spanCount: Int, position: Int, horizontalPadding: Int, horizontalGap: Int): Int {
        return if (isInFirstLine(position, spanCount)) {
            value + horizontalPadding
        } else {
            value + horizontalGap
        }
    }

    private fun resolveHorizontalEnd(value: Int, spanCount: Int, position: Int, itemCount: Int, horizontalPadding: Int, horizontalGap: Int): Int {
        val result = if (isInLastLine(position, spanCount, itemCount)) {
            value - horizontalPadding
        } else {
            value - horizontalGap
        }
        return result
    }

    private fun resolveVerticalTop(value: Int, spanCount: Int, position: Int, verticalPadding: Int, verticalGap: Int): Int {
        return if (isLaneStart(position, spanCount)) {
            value + verticalPadding
        } else {
            value + verticalGap
        }
    }

    private fun resolveVerticalBottom(value: Int, spanCount: Int, position: Int, itemCount: Int, verticalPadding: Int, verticalGap: Int): Int {
        return if (isInLastLane(position, spanCount, itemCount)) {
            value - verticalPadding
        } else {
            value - verticalGap
        }
    }

    /**
     * Example with 3 spans and position 7: horizontal gives 7 % 3 = 1, vertical gives row 7 / 3 =
     * 2.
     */
    private fun getLaneIndex(position: Int, spanCount: Int): Int {
        return if (orientation == RecyclerView.HORIZONTAL) {
            position % spanCount
        } else {
            position / spanCount
        }
    }

    /**
     * Horizontal returns the same slot one line back, which is negative in the first line.
     * Vertical returns position - 1, except in the last column, where it returns -1. With one
     * span, vertical therefore always returns -1. Example with 3 spans, vertical: 4 gives 3, and 5
     * gives -1.
     */
    private fun getPreviousIndex(position: Int, spanCount: Int): Int {
        return if (orientation == RecyclerView.HORIZONTAL) {
            position - spanCount
        } else {
            when (val index = position % spanCount) {
                spanCount - 1 -> -1
                else -> position - 1
            }
        }
    }

    /**
     * Computes a child index one lane on (vertical, 3 spans, index 4: (1 + 1) * 3 = 6). The result
     * is that child's top minus verticalDefaultHeight. If the index is -1 (last lane), 0, or not
     * below childCount, the result is the RecyclerView's bottom minus its bottom padding.
     */
    private fun computeNextDividerBottom(view: RecyclerView, currentIndex: Int, spanCount: Int, itemCount: Int, verticalDefaultHeight: Int): Int {
        val nextDividerIndex = if (!isInLastLane(currentIndex, spanCount, itemCount)) {
            if (orientation == RecyclerView.HORIZONTAL) {
                (currentIndex + 1) % spanCount
            } else {
                (currentIndex / spanCount + 1) * spanCount
            }
        } else {
            -1
        }

        return if (nextDividerIndex > 0 && nextDividerIndex < view.childCount) {
            view.getChildAt(nextDividerIndex).top - verticalDefaultHeight
        } else {
            view.bottom - view.paddingBottom
        }
    }

    /**
     * The half values are derived here only, so this must be called again whenever the layout
     * information changes.
     */
    fun setLayoutInfo(layoutInformation: SimpleListDividerLayoutInformation, orientation: Int) {
        layoutInfo = layoutInformation
        this.orientation = orientation
        verticalHalfGap = layoutInformation.g() / 2
        horizontalPadding = layoutInformation.e() / 2
        horizontalHalfGap = layoutInformation.a() / 2
        verticalPadding = layoutInformation.k() / 2
    }

    /**
     * isInFirstLine and isLaneStart mirror each other: one tests the first span-sized block of
     * positions, the other tests position % spanCount == 0, and orientation swaps which test each
     * one uses.
     */
    private fun isInFirstLine(position: Int, spanCount: Int): Boolean {
        return if (orientation == RecyclerView.HORIZONTAL) {
            position >= 0 && position < spanCount
        } else {
            position % spanCount == 0
        }
    }

    private fun isLaneStart(position: Int, spanCount: Int): Boolean{
        return if (orientation == RecyclerView.HORIZONTAL) {
            position % spanCount == 0
        } else {
            position >= 0 && position < spanCount
        }
    }

    /**
     * Vertical: true only for the last, possibly partial, row. With 7 items and 3 spans, 7 % 3 =
     * 1, so only position 6 qualifies; with 6 items, positions 3 to 5 do; with one span, every
     * position does. Horizontal: true at the last slot of each group of min(itemCount, spanCount).
     */
    private fun isInLastLane(position: Int, spanCount: Int, itemCount: Int): Boolean {
        return if (orientation == RecyclerView.VERTICAL) {
            if (spanCount != 1) {
                val targetSpanCount = itemCount % spanCount
                itemCount - (if (targetSpanCount != 0) targetSpanCount else spanCount) <= position && position < itemCount
            } else {
                true
            }
        } else {
            val realSpanCount = min(itemCount, spanCount)

            position % realSpanCount == realSpanCount - 1
        }
    }

    /**
     * Mirrors isInLastLane: horizontal uses the last-row range, and vertical tests for the last
     * column.
     */
    private fun isInLastLine(position: Int, spanCount: Int, itemCount: Int): Boolean {
        return if (orientation == RecyclerView.HORIZONTAL) {
            val targetSpanCount = itemCount % spanCount
            itemCount - (if (targetSpanCount != 0) targetSpanCount else spanCount) <= position && position < itemCount
        } else {
            position % spanCount == spanCount - 1
        }
    }

    /**
     * Adapters that don't implement DividerableAdapter make this false everywhere, so no left
     * insets or strips appear, though top insets still do.
     */
    private fun isItemDividerable(position: Int, view: RecyclerView): Boolean {
        return (view.adapter as? DividerableAdapter)?.isItemDividerable(position) ?: false
    }


    private fun getVerticalDivider(): ColorDrawable {
        return verticalDivider.value
    }

    private fun getHorizontalDivider(): ColorDrawable {
        return horizontalDivider.value
    }

    /**
     * Returns a(), or 0 before setLayoutInfo has been called.
     */
    override fun getDividerWidth(): Int {
        return layoutInfo?.a() ?: 0
    }


    private fun createVerticalDividerDrawable(): ColorDrawable {
        return ColorDrawable()
    }

    private fun createHorizontalDividerDrawable(): ColorDrawable {
        return ColorDrawable()
    }
}
